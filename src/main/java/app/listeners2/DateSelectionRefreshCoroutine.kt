package app.listeners2

import com.ems.mybox.fragments.DateSelectionFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the delivery dates of the date selection screen. */
suspend fun dateSelectionRefresh(fragment: DateSelectionFragment) {
    // Always calls loadDeliveryDates with true.
    fragment.loadDeliveryDates(true)
}

/** Launch block for [dateSelectionRefresh]. */
class DateSelectionRefreshCoroutine(private val fragment: DateSelectionFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dateSelectionRefresh(fragment)
}
