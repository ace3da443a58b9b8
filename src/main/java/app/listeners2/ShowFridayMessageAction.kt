/*
 * Shows the delivery menu's Friday-on-Thursday message as an alert, passing null when there is no
 * menu.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import com.ems.mybox.fragments.DeliveryMenuEditFragment

class ShowFridayMessageAction(
    private val fragment: DeliveryMenuEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showFragmentAlert(fragment.deliveryMenu?.friday_on_thursday_msg)
    }
}
