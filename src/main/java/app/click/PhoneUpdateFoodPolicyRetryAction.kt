/*
 * Opens the food intolerance page for the given PhoneUpdateActivity when invoked, like
 * PhoneUpdateFoodPolicyAction.
 */
package app.click

import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateFoodPolicyRetryAction(
    private val activity: PhoneUpdateActivity
) : () -> Unit {
    override fun invoke() {
        PhoneUpdateActivity.openFoodIntolerancePage(activity)
    }
}
