/*
 * Wraps the underlined Arabic privacy label with SpanUtils.clickableText and
 * SocialLoginPrivacyClickAction, which opens the privacy policy page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginPrivacyItem(
    private val activity: SocialLoginActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("سياسة الخصوصية"),
            SocialLoginPrivacyClickAction(activity)
        )
    }
}
