/*
 * Wraps the underlined label "Terms and Condition" with SpanUtils.clickableText and
 * PhoneUpdateTermsAction, which opens the terms page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateTermsLabelItem(
    private val activity: PhoneUpdateActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Terms and Condition"),
            PhoneUpdateTermsAction(activity)
        )
    }
}
