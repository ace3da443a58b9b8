/*
 * Suspend callable that refreshes the delivery basket through updateBasket, prints any Exception
 * it throws, and then dismisses the basket's progress dialog if one exists.
 */
package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuFragmentBasket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeliveryBasketLoadCall(private val basket: DeliveryMenuFragmentBasket) : suspend (CoroutineScope) -> Unit {
    constructor(basket: DeliveryMenuFragmentBasket, completion: Continuation<*>?) : this(basket)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            basket.updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after success and after a caught Exception alike.
        basket.progressDialog?.dismiss()
    }
}
