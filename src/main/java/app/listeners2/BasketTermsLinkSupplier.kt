/*
 * Supplies an underlined, clickable fixed Arabic label whose click calls
 * BasketSummaryFragment.openTermsPage with the captured fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class BasketTermsLinkSupplier(private val fragment: BasketSummaryFragment) : () -> CharSequence {
    override operator fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("أحكام وشروط"),
            { BasketSummaryFragment.openTermsPage(fragment) }
        )
    }
}
