package listeners

import app.listeners2.deliveryDeepLinkCoroutine
import com.ems.mybox.fragments.DeliveryAreaFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delivery area's save with a deep-linked restaurant id pending, as the Java click listener
 * launches it: the linked restaurant is resolved and home opens with it (deliveryDeepLinkCoroutine).
 */
class DeepLinkRestaurantCoroutine(
    private val deepLinkId: String,
    private val fragment: DeliveryAreaFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(deepLinkId: String, fragment: DeliveryAreaFragment, completion: Continuation<*>?) : this(deepLinkId, fragment)

    override suspend fun invoke(scope: CoroutineScope) = deliveryDeepLinkCoroutine(deepLinkId, fragment)
}
