/*
 * Opens the terms page for the given SocialLoginActivity when invoked.
 */
package app.click

import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginPrivacyAction(
    private val activity: SocialLoginActivity
) : () -> Unit {
    override fun invoke() {
        SocialLoginActivity.openTermsPage(activity)
    }
}
