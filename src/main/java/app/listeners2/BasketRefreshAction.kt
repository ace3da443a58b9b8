/*
 * Callable that, when invoked, opens the allergies page through
 * BasketSummaryFragment.openAllergiesPage for the captured fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.BasketSummaryFragment

class BasketRefreshAction(private val fragment: BasketSummaryFragment) : () -> Unit {
    override operator fun invoke() {
        BasketSummaryFragment.openAllergiesPage(fragment)
    }
}
