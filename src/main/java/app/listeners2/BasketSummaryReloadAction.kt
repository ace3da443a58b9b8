/*
 * Zero-argument callback that opens the terms page for the given basket summary fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.BasketSummaryFragment

class BasketSummaryReloadAction(private val fragment: BasketSummaryFragment) : () -> Unit {
    override fun invoke() = BasketSummaryFragment.openTermsPage(fragment)

}
