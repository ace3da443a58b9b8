/*
 * Builds the restaurant label for BasketSummaryFragment by bolding the plan's restaurantName with
 * one leading space.
 */
package app.listeners2

import android.text.Spannable
import app.helpers.SpanUtils
import com.ems.mybox.fragments.BasketSummaryFragment

/**
 * Restaurant name label for [BasketSummaryFragment].
 */
class BasketRestaurantTitleAction(
    val fragment: BasketSummaryFragment
) : () -> Spannable {
    override fun invoke(): Spannable {
        val name = fragment.plan.restaurantName
        return SpanUtils.boldText(" $name")
    }
}
