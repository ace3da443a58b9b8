/*
 * Builds a CharSequence by passing an underlined " Terms and Condition" label and a
 * SummaryRefreshAction4 for the held fragment to SpanUtils.clickableText.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

class SummaryTermsAction(
    private val summaryFragment: SummaryFragment
) : () -> CharSequence {
    override fun invoke() = SpanUtils.clickableText(
        SpanUtils.underlineText(" Terms and Condition"),
        SummaryRefreshAction4(summaryFragment)
    )
}
