package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

/**
 * Lazy text builder for the privacy policy prompt.
 *
 * @property activity subject activity.
 */
internal class SocialLoginPrivacyDialog(
    private val activity: SocialLoginActivity,
) : () -> CharSequence {

    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Company Privacy "),
            SocialLoginPrivacyAccepted(activity),
        )
    }
}
