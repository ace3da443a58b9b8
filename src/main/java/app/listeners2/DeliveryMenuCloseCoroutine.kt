package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment

/** Resets the first-load state and navigates back. */
suspend fun deliveryMenuClose(fragment: DeliveryMenuEditFragment) {
    fragment.isFirstLoad = false
    // requireActivity throws if the fragment is no longer attached.
    fragment.requireActivity().onBackPressed()
}

/** Runs [deliveryMenuClose] for [fragment]. */
class DeliveryMenuCloseCoroutine(private val fragment: DeliveryMenuEditFragment) {
    suspend fun run() = deliveryMenuClose(fragment)
}
