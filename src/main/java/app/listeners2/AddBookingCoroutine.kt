/*
 * Submits the booking choices of a basket summary screen to the server, copies them into the
 * screen's plan when the server reports success, and then navigates to the payment screen with an
 * order-specific URL. A progress dialog is shown before the request and dismissed on each path out
 * of the function. Request failures and failures while handling the response are caught
 * separately, so neither crashes the caller; only the outer catch shows an alert.
 * AddBookingCoroutine wraps the function as a block taking a CoroutineScope.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import androidx.navigation.fragment.findNavController
import app.bundle.BundleUtils
import com.ems.mybox.R
import com.ems.mybox.fragments.BasketSummaryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the booking details of the plan, stores them in the plan on success
 * and opens the payment screen.
 */
suspend fun addBooking(fragment: BasketSummaryFragment) {
    try {
        fragment.progressDialog?.show()
        val api = ApiService.getInstance()
        val orderId = fragment.plan.orderId
        // With no selected time slot, an empty string is sent as both the start and the end time.
        val startTime = fragment.selectedTime?.startTime ?: ""
        val response = api.editMissingOrder(
            buildRequestParams(
                "order_id" to orderId,
                "delivery_FN_AN" to "FN",
                "delivery_charge" to fragment.deliveryTimeCharge,
                "delivery_charge_available" to "1",
                "delivery_charge_type" to (fragment.selectedTime?.priceStatus ?: ""),
                "start_time" to startTime,
                "end_time" to startTime,
                "price" to fragment.totalAmount,
                "preffered_delivery" to (fragment.selectedDelivery?.prefferedDelivery ?: ""),
                "no_cuttlery" to if (fragment.binding.noCutlery.isChecked) "1" else "0",
                "friday_on_thursday" to if (fragment.binding.fridayOnThursday.isChecked) "1" else "0",
                "cc_fee_available" to if (fragment.isCreditCardFeeApplied) "1" else "0",
                "cc_fee" to fragment.creditCardCharge
            )
        )
        // Exceptions thrown while updating the plan, navigating or alerting are only printed;
        // control then falls through to the final dismiss below.
        try {
            if (isStatusSuccess(response)) {
                // The plan is updated only after success, so a rejected request leaves its earlier
                // values in place.
                fragment.plan.deliveryCharge = fragment.deliveryTimeCharge.toString()
                fragment.plan.deliveryChargeAvailable = "1"
                fragment.plan.deliveryChargeType = fragment.selectedTime?.priceStatus ?: ""
                fragment.plan.start_time = fragment.selectedTime?.startTime ?: ""
                fragment.plan.end_time = fragment.selectedTime?.startTime ?: ""
                fragment.plan.price = fragment.totalAmount.toString()
                fragment.plan.prefferedDelivery = fragment.selectedDelivery?.prefferedDelivery ?: ""
                fragment.plan.no_cuttlery = if (fragment.binding.noCutlery.isChecked) "1" else "0"
                fragment.plan.friday_on_thursday = if (fragment.binding.fridayOnThursday.isChecked) "1" else "0"
                fragment.findNavController().navigate(
                    R.id.paymentFragment,
                    BundleUtils.createBundle(
                        "isForResult" to true,
                        "order_id" to fragment.plan.orderId,
                        "random_order_id" to fragment.plan.random_order_id,
                        "url" to fragment.getString(R.string.api_base_url) + "restaurant/payment_menu?order_id=" + fragment.plan.orderId + "&PaymentMethodId=" + fragment.selectedPaymentMethod?.paymentMethodId.toString() + "&PaymentMethodCode=" + fragment.selectedPaymentMethod?.paymentMethodCode
                    )
                )
            } else {
                fragment.showFragmentAlert(extractMessage(response))
            }
            // Dismissing here and returning means the dismiss at the end runs only when an
            // exception was caught.
            fragment.progressDialog?.dismiss()
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Cancellation is printed but not shown to the user, and it is not rethrown.
        if (e !is CancellationException) fragment.showFragmentAlert(e.localizedMessage ?: e.toString())
    }
    fragment.progressDialog?.dismiss()
}

/** Launch block for [addBooking]. */
class AddBookingCoroutine(private val fragment: BasketSummaryFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the block just runs addBooking for the held fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = addBooking(fragment)
}
