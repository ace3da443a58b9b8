/*
 * Callable that opens the allergies page for the held basket summary fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.BasketSummaryFragment

class BasketRefreshAction2(private val fragment: BasketSummaryFragment) : () -> Unit {
    override fun invoke() {
        BasketSummaryFragment.openAllergiesPage(fragment)
    }
}
