/*
 * Builds a fixed text as an underlined, clickable span for the basket summary screen. Tapping it
 * runs BasketRefreshAction for the same fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class BasketSummaryPolicyAction(private val fragment: BasketSummaryFragment) : () -> Any? {
    override fun invoke(): Any? = SpanUtils.clickableText(
        SpanUtils.underlineText(
            "\u0633\u064a\u0627\u0633\u0629 \u0627\u0644\u062d\u0633\u0627\u0633\u064a\u0629 \u0627\u0644\u063a\u0630\u0627\u0626\u064a\u0629"
        ),
        BasketRefreshAction(fragment)
    )

}
