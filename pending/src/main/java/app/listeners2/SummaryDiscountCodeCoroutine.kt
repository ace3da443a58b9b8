package app.listeners2

import com.ems.mybox.fragments.SummaryFragment
import kotlinx.coroutines.delay

class SummaryDiscountCodeCoroutine(private val fragment: SummaryFragment) {

    suspend fun run() {
        fragment.progressDialog?.show()
        delay(1000)
        // Cleared before the summary is recomputed below.
        fragment.discountCode = null
        fragment.progressDialog?.dismiss()
        fragment.refreshSummary()
    }
}
