/*
 * Wraps the underlined Arabic privacy label with SpanUtils.clickableText, pairing it with
 * PhoneUpdatePrivacyAction, which opens the privacy policy page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdatePrivacyItem(
    private val activity: PhoneUpdateActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("سياسة الخصوصية"),
            PhoneUpdatePrivacyAction(activity)
        )
    }
}
