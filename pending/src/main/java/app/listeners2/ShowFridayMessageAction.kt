package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.google.gson.internal.c_2

class ShowFridayMessageAction(
    private val fragment: DeliveryMenuEditFragment
) : () -> Unit {
    override fun invoke() {
        // The message is null when deliveryMenu is null.
        c_2.l(fragment, fragment.deliveryMenu?.friday_on_thursday_msg, null, null, null, null, 126)
    }
}
