/*
 * Applies the coupon typed into a dialog to the basket summary; on success the dialog closes, and
 * on failure the exception message shows on the text field.
 */
package app.listeners2

import androidx.appcompat.app.AlertDialog
import app.databinding.CouponDialogBaseBinding
import com.ems.mybox.fragments.BasketSummaryFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BasketSummaryCoroutine(
    private val fragment: BasketSummaryFragment,
    private val binding: CouponDialogBaseBinding,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(
        fragment: BasketSummaryFragment,
        binding: CouponDialogBaseBinding,
        dialogRef: Ref.ObjectRef<AlertDialog?>,
        completion: Continuation<*>?
    ) : this(fragment, binding, dialogRef)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val coupon = binding.couponEditText.text.toString()
            fragment.applyCouponCode(coupon)
        } catch (e: Exception) {
            binding.couponEditText.error = e.message
            // Returning here skips the dismissal, so the user can correct the code.
            return
        }
        // Dismissed once the coupon applied; a null dialog reference is skipped.
        dialogRef.element?.dismiss()
    }
}
