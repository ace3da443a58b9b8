/*
 * Clears the applied promo code after showing a progress dialog for one second, then recalculates
 * the price summary without it.
 */
package app.listeners2

import com.ems.mybox.fragments.SummaryFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SummaryDiscountCodeCoroutine(private val fragment: SummaryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: SummaryFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.progressDialog?.show()
        delay(1000)
        fragment.promoCode = null
        fragment.progressDialog?.dismiss()
        // Runs after the code is cleared, so the summary reflects the null promo code.
        fragment.updatePriceSummary()
    }
}
