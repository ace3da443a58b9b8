/*
 * Callable that opens the food allergies page for the held summary fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment

class SummaryRefreshAction3(private val fragment: SummaryFragment) : () -> Unit {
    override fun invoke() {
        SummaryFragment.openFoodAllergiesPage(fragment)
    }
}
