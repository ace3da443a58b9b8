/*
 * Requests order details with menu for the order_id string in the fragment's arguments, passing
 * null when the arguments or that key are absent; the response is discarded.
 */
package app.listeners2

import app.network.ApiService
import com.ems.mybox.fragments.PaymentFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PaymentStatusFetchCall(private val fragment: PaymentFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PaymentFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        ApiService.getInstance().getOrderDetailsWithMenu(fragment.arguments?.getString("order_id"))
    }
}
