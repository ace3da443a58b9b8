package app.listeners2

import com.ems.mybox.fragments.DateSelectionFragment

/** Reloads the delivery dates of the date selection screen. */
suspend fun dateSelectionRefresh(fragment: DateSelectionFragment) {
    // Always calls loadDeliveryDates with true.
    fragment.loadDeliveryDates(true)
}
