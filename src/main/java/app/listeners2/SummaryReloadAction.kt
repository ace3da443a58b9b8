/*
 * Zero-argument callback that opens the terms and policy page for the given summary fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment

class SummaryReloadAction(private val fragment: SummaryFragment) : () -> Unit {
    override fun invoke() = SummaryFragment.openTermsPolicyPage(fragment)

}
