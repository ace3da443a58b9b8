/*
 * Builds underlined, clickable "Terms and Condition" text wired to a BasketSummaryReloadAction for
 * the same basket summary fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class BasketTermsAction(private val fragment: BasketSummaryFragment) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Terms and Condition"),
            BasketSummaryReloadAction(fragment)
        )
    }
}
