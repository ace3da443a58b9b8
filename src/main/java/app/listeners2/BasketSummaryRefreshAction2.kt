/*
 * Action that opens the basket summary's terms dialog for the held fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.BasketSummaryFragment

class BasketSummaryRefreshAction2(
    private val fragment: BasketSummaryFragment
) : () -> Unit {
    override fun invoke() {
        BasketSummaryFragment.openTermsDialog(fragment)
    }
}
