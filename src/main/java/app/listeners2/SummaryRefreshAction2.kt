/*
 * Callable that, when invoked, opens the food allergies page through
 * SummaryFragment.openFoodAllergiesPage for the captured fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment

class SummaryRefreshAction2(private val fragment: SummaryFragment) : () -> Unit {
    override operator fun invoke() {
        SummaryFragment.openFoodAllergiesPage(fragment)
    }
}
