/*
 * Wraps the underlined label "Company Privacy " (trailing space kept) with SpanUtils.clickableText
 * and PhoneUpdatePrivacyRetryAction, which opens the privacy policy page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdatePrivacyLabelItem(
    private val activity: PhoneUpdateActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Company Privacy "),
            PhoneUpdatePrivacyRetryAction(activity)
        )
    }
}
