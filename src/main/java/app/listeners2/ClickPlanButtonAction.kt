/*
 * Turns a call into a programmatic click on the edit fragment's action button.
 */
package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment

class ClickPlanButtonAction(private val fragment: DeliveryMenuEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().actionButton.performClick()
    }

}
