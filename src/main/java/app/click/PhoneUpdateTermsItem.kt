/*
 * Wraps the underlined Arabic terms label, trailing space kept, with SpanUtils.clickableText and
 * pairs it with PhoneUpdateRefreshAction.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateTermsItem(
    private val activity: PhoneUpdateActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("الشروط والأحكام "),
            PhoneUpdateRefreshAction(activity)
        )
    }
}
