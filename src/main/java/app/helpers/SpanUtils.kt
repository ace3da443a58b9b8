/*
 * Turns text into a SpannableString that carries one span covering its whole length, with helpers
 * for underline, bold and clickable styling. Since a SpannableString passed in is changed in
 * place, calls can be nested to stack spans on the same text.
 */
package app.helpers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

object SpanUtils {

    /**
     * A String is wrapped in a new SpannableString. A SpannableString is reused and changed in
     * place. Any other CharSequence type, such as SpannedString, becomes empty text and loses its
     * content.
     */
    fun applySpan(text: CharSequence, textSpan: Any): SpannableString {
        val spanString = when (text) {
            is String -> SpannableString(text)
            is SpannableString -> text
            else -> SpannableString("")
        }
        spanString.setSpan(textSpan, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    fun underlineText(text: CharSequence): SpannableString {
        return applySpan(text, UnderlineSpan())
    }

    fun boldText(s: CharSequence): SpannableString {
        return applySpan(s, StyleSpan(Typeface.BOLD))
    }

    /**
     * The click handler is wrapped in a ClickableSpan, which only fires if the TextView has a
     * movement method that routes touches to spans.
     */
    fun clickableText(label: CharSequence, onClick: () -> Unit): SpannableString {
        return applySpan(label, object : ClickableSpan(){
            override fun onClick(widget: View) = onClick()
        })
    }

    /**
     * Just runs the builder and returns its result.
     */
    fun spannable(builder: () -> CharSequence): CharSequence {
        return builder()
    }
}
