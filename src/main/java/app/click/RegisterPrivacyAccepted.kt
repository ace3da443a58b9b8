package app.click

import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy action for the privacy policy link.
 *
 * @property activity subject activity.
 */
internal class RegisterPrivacyAccepted(
    private val activity: RegisterActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openPrivacyPolicyPage()
    }
}
