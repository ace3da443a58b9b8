/*
 * Supplies an underlined, clickable fixed Arabic label whose click calls
 * SummaryFragment.openTermsPolicyPage with the captured fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

class SummaryTermsLinkSupplier(private val fragment: SummaryFragment) : () -> CharSequence {
    override operator fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("أحكام وشروط"),
            { SummaryFragment.openTermsPolicyPage(fragment) }
        )
    }
}
