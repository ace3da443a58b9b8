package app.listeners2

import app.helpers.clickableText
import app.helpers.underlineText
import com.ems.mybox.fragments.BasketSummaryFragment

/**
 * Builds the underlined basket terms label; tapping it runs BasketTermsOpenAction.
 */
class BasketTermsAction(private val fragment: BasketSummaryFragment) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return clickableText(
            underlineText("Terms and Condition"),
            BasketTermsOpenAction(fragment)
        )
    }
}
