/*
 * Wraps the underlined label "Terms and Condition" with SpanUtils.clickableText and
 * SocialLoginPrivacyRetryAction, which opens the terms page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginTermsLabelItem(
    private val activity: SocialLoginActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Terms and Condition"),
            SocialLoginPrivacyRetryAction(activity)
        )
    }
}
