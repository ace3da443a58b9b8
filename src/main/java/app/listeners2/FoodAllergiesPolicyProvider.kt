/*
 * Builds the underlined "Food Allergies Policy" text; tapping it runs a `BasketRefreshAction` for
 * the held fragment.
 */
package app.listeners2

import android.text.SpannableString
import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

class FoodAllergiesPolicyProvider(
    private val fragment: BasketSummaryFragment
) : () -> SpannableString {
    override operator fun invoke(): SpannableString {
        return SpanUtils.clickableText(SpanUtils.underlineText("Food Allergies Policy"), BasketRefreshAction(fragment))
    }
}
