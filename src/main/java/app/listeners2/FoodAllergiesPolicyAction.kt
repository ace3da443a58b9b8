/*
 * Builds underlined, clickable "Food Allergies Policy" text wired to a SummaryRefreshAction3,
 * which opens the food allergies page for the same summary fragment.
 */
package app.listeners2

import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

class FoodAllergiesPolicyAction(private val fragment: SummaryFragment) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Food Allergies Policy"),
            SummaryRefreshAction3(fragment)
        )
    }
}
