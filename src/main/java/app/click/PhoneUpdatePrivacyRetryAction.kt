/*
 * Opens the privacy policy page for the given PhoneUpdateActivity when invoked, like
 * PhoneUpdatePrivacyAction.
 */
package app.click

import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdatePrivacyRetryAction(
    private val activity: PhoneUpdateActivity
) : () -> Unit {
    override fun invoke() {
        PhoneUpdateActivity.openPrivacyPolicyPage(activity)
    }
}
