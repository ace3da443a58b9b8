/*
 * Submits the edited delivery menu as a subscription update while a progress dialog shows, then
 * alerts the server's message. The alert's callback launches DeliveryMenuCloseCoroutine only when
 * the status is "200".
 */
package app.listeners2

import app.dialog.showFragmentAlert
import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeliveryMenuUpdateSubscriptionCoroutine(private val fragment: DeliveryMenuEditFragment) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: DeliveryMenuEditFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            fragment.progressDialog?.show()
            val json = ApiService.getInstance().updateSubscription(fragment.buildEditPayload())
            val response = json
            fragment.showFragmentAlert(response.message, null, {
                if (response.status == "200") {
                    // launchWhenStarted defers closing until the fragment is at least started.
                    fragment.lifecycleScope.launchWhenStarted { DeliveryMenuCloseCoroutine(fragment).run() }
                }
            })
        } catch (e: Exception) {
            // Failures are only logged, and the progress dialog is still dismissed below.
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
