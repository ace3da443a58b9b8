/*
 * Opens the allergies page for the given SocialLoginActivity when invoked.
 */
package app.click

import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginFoodPolicyAction(
    private val activity: SocialLoginActivity
) : () -> Unit {
    override fun invoke() {
        SocialLoginActivity.openAllergiesPage(activity)
    }
}
