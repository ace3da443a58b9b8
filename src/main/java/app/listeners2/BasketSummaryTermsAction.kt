/*
 * Builds a CharSequence by passing an underlined " Terms and Condition" label and a
 * BasketSummaryRefreshAction for the same fragment to SpanUtils.clickableText.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class BasketSummaryTermsAction(
    private val basketSummaryFragment: BasketSummaryFragment,
) : () -> CharSequence {
    override fun invoke() = SpanUtils.clickableText(
        SpanUtils.underlineText(" Terms and Condition"),
        BasketSummaryRefreshAction(basketSummaryFragment)
    )
}
