/*
 * Opens the food intolerance page for the given PhoneUpdateActivity when invoked.
 */
package app.click

import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateFoodPolicyAction(
    private val activity: PhoneUpdateActivity
) : () -> Unit {
    override fun invoke() {
        PhoneUpdateActivity.openFoodIntolerancePage(activity)
    }
}
