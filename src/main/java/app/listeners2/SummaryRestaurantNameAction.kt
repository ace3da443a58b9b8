/*
 * Builds the bold restaurant label from the fragment's restaurant_name argument, with one leading
 * space.
 */
package app.listeners2

import android.text.Spannable
import app.helpers.SpanUtils
import com.ems.mybox.fragments.SummaryFragment

/**
 * Restaurant name label for [SummaryFragment].
 */
class SummaryRestaurantNameAction(
    val fragment: SummaryFragment
) : () -> Spannable {
    override fun invoke(): Spannable {
        // Null when the fragment has no arguments or lacks the key.
        val name = fragment.arguments?.getString("restaurant_name")
        return SpanUtils.boldText(" $name")
    }
}
