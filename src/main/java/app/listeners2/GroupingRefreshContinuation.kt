package app.listeners2

import com.ems.mybox.fragments.GroupingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Basket one-day choice on the grouping screen: sends the basket with the changed menu (which
 * opens the basket summary on success), then closes the progress dialog.
 */
class GroupingRefreshContinuation(
    private val fragment: GroupingFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
