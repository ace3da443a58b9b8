/*
 * Returns the fixed underlined label as clickable text whose click runs a
 * BasketSummaryRefreshAction built on the same fragment.
 */
package app.listeners2

import android.text.Spanned
import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class BasketTermsAction2(
    val fragment: BasketSummaryFragment
) : () -> Spanned {
    override fun invoke(): Spanned {
        val text = SpanUtils.underlineText("شروط وأحكام")
        return SpanUtils.clickableText(text, BasketSummaryRefreshAction(fragment))
    }
}
