/*
 * Opens the privacy policy page for the given SocialLoginActivity when invoked.
 */
package app.click

import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginPrivacyClickAction(
    private val activity: SocialLoginActivity
) : () -> Unit {
    override fun invoke() {
        SocialLoginActivity.openPrivacyPolicyPage(activity)
    }
}
