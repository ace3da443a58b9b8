/*
 * Runs as a coroutine body that checks a coupon code with the server for the summary screen. It
 * sends the code from the dialog's edit text, plus plan and subscription ids from the fragment
 * arguments, through checkPromoCode. On success it stores the parsed PromoCode on the fragment.
 * Otherwise it clears promoCode and shows the server message. In every case the price summary is
 * then recomputed, and both the progress dialog and the coupon dialog held in dialogRef are
 * dismissed.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import androidx.appcompat.app.AlertDialog
import app.databinding.CouponDialogBaseBinding
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.SummaryFragment
import com.ems.mybox.model.PromoCode
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class PromoCodeApplyTask(
    private val fragment: SummaryFragment,
    private val summaryBinding: CouponDialogBaseBinding,
    private val dialogRef: Ref.ObjectRef<AlertDialog>
) : suspend (CoroutineScope) -> Unit {
    constructor(
        fragment: SummaryFragment,
        summaryBinding: CouponDialogBaseBinding,
        dialogRef: Ref.ObjectRef<AlertDialog>,
        completion: Continuation<*>?
    ) : this(fragment, summaryBinding, dialogRef)

    override suspend fun invoke(scope: CoroutineScope) = submit()
    suspend fun submit() {
        try {
            fragment.progressDialog?.show()
            val apiService = ApiService.getInstance()

            // A missing argument gives a null value in its pair.
            val fields = arrayOf(
                "coupon_code" to summaryBinding.couponEditText.text.toString(),
                "plan_id" to fragment.arguments?.getString("plan_id"),
                "subscription_type_id" to fragment.arguments?.getString("subscription_type_id")
            )

            val requestParams = buildRequestParams(*fields)
            val responseBody = apiService.checkPromoCode(requestParams)

            // Dismissed as soon as a response arrives, before the result is applied. If
            // checkPromoCode throws, this line is skipped, and the dismissal at the end closes the
            // dialog instead.
            dialogRef.element?.dismiss()

            if (isStatusSuccess(responseBody)) {
                // The "data" object is turned back into a JSON string and parsed by Gson into a
                // PromoCode.
                fragment.promoCode = Gson().fromJson(
                    responseBody.getAsJsonObject("data").toString(), PromoCode::class.java
                )
            } else {
                val message = extractMessage(responseBody)
                fragment.showFragmentAlert(message)
                // Clearing it means a code applied earlier is not kept after a rejected one.
                fragment.promoCode = null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation shows no alert. Other errors show their localized message, or
            // toString() when that is null.
            if (e !is CancellationException) fragment.showFragmentAlert(e.localizedMessage ?: e.toString())
        }
        // Runs after success, rejection or a caught exception, so the summary reflects whatever
        // promoCode holds now; after an exception that is the previous value.
        fragment.updatePriceSummary()
        fragment.progressDialog?.dismiss()
        dialogRef.element?.dismiss()
    }
}
