/*
 * Supplies the fixed Arabic terms label, underlined and made clickable, with SummaryRefreshAction4
 * for the summary fragment as its click handler.
 */
package app.listeners2

import android.text.SpannableString
import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

class TermsTextProvider(private val fragment: SummaryFragment) : () -> SpannableString  {
    override fun invoke(): SpannableString {
        // The underline span is added first, then the clickable span on the same SpannableString,
        // so the label carries both.
        return SpanUtils
            .clickableText(SpanUtils.underlineText("شروط وأحكام"), SummaryRefreshAction4(fragment))
    }
}
