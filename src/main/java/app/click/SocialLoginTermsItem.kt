/*
 * Wraps the underlined Arabic terms label, trailing space kept, with SpanUtils.clickableText and
 * SocialLoginPrivacyAction, which opens the terms page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginTermsItem(
    private val activity: SocialLoginActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("الشروط والأحكام "),
            SocialLoginPrivacyAction(activity)
        )
    }
}
