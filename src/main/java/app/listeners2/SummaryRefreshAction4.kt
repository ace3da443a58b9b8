/*
 * Action that opens the summary's terms content page for the held fragment.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment

class SummaryRefreshAction4(
    private val fragment: SummaryFragment
) : () -> Unit {
    override fun invoke() {
        SummaryFragment.openTermsContentPage(fragment)
    }
}
