/*
 * Delegates to the summary fragment's addBooking each time it is invoked.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment

/** Refreshes the summary screen. */
class SummaryRefreshAction(val fragment: SummaryFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.addBooking()
    }
}
