package app.click

import com.ems.mybox.activity.SocialLoginActivity

/**
 * Lazy action for the privacy policy link.
 *
 * @property activity subject activity.
 */
internal class SocialLoginPrivacyAccepted(
    private val activity: SocialLoginActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openPrivacyPolicyPage()
    }
}
