package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.google.gson.internal.c_2

class ShowFridayMessageAction2(private val fragment: DeliveryMenuEditFragment): () -> Unit {
    override fun invoke() {
        // Passes friday_on_thursday_msg, which is null while deliveryMenu is null.
        c_2.l(fragment, fragment.deliveryMenu?.friday_on_thursday_msg)
    }
}
