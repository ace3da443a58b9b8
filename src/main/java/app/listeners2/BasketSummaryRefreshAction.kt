/*
 * Zero-argument action that calls BasketSummaryFragment.openTermsDialog with the fragment it was
 * constructed with.
 */
package app.listeners2

import com.ems.mybox.fragments.BasketSummaryFragment

class BasketSummaryRefreshAction(
    private val basketSummaryFragment: BasketSummaryFragment,
) : () -> Unit {
    override fun invoke() = BasketSummaryFragment.openTermsDialog(basketSummaryFragment)
}
