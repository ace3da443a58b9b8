/*
 * Action that shows the edit fragment's friday_on_thursday_msg in an alert; a null menu passes a
 * null message.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import com.ems.mybox.fragments.DeliveryMenuEditFragment

class ShowFridayMessageAction2(private val fragment: DeliveryMenuEditFragment): () -> Unit {
    override fun invoke() {
        fragment.showFragmentAlert(fragment.deliveryMenu?.friday_on_thursday_msg)
    }
}
