/*
 * Builds underlined, clickable "Terms and Condition" text wired to a SummaryReloadAction created
 * from the same summary fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

class TermsConditionsAction(private val fragment: SummaryFragment) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Terms and Condition"),
            SummaryReloadAction(fragment)
        )
    }
}
