package app.listeners2

import android.os.Bundle
import com.ems.mybox.fragments.SummaryFragment

/** Reloads orders, prices, and schedule together when a fragment result arrives. */
class SummaryResultListener(
    val fragment: SummaryFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        // The key and bundle are ignored; all three reloads run on every result.
        fragment.setupSnacksList()
        fragment.updatePriceSummary()
        fragment.updateSnackVisibility()
    }
}
