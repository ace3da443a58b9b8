/*
 * Click callback that opens the privacy policy page from the register screen.
 */
package app.click

import com.ems.mybox.activity.RegisterActivity

class RegisterCompanyPrivacyAction(
    private val activity: RegisterActivity
) : () -> Unit {
    override fun invoke() = RegisterActivity.openPrivacyPolicyPage(activity)
}
