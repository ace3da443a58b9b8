/*
 * Pays for a consultation: when requireLogin() returns true, it asks the API to pay for the
 * fragment's consultation id. On status "200" it opens the payment screen with the booking id and
 * a payment URL built from the base URL string resource. The class turns the function into a block
 * that takes a CoroutineScope and ignores it.
 */
package app.listeners2

import androidx.navigation.fragment.findNavController
import app.helpers.buildRequestParams
import app.bundle.BundleUtils
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.ConsultationDetailsFragment
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ConsultationClickCall(t: ConsultationDetailsFragment) {
    try {
        if (t.requireLogin()) {
            t.progressDialog?.show()
            val jsonObject3: JsonObject =
                ApiService.getInstance().payConsultation(buildRequestParams("consultation_id" to t.consultation.consultationId))
            try {
                val o: JsonObject = jsonObject3
                // Any other status, or a missing field, leaves the screen with no message; the
                // inner catch only prints the error.
                if (o["status"].asString == "200") {
                    val orderID = o["booking_id"].asString
                    t.findNavController().navigate(
                        R.id.paymentFragment, BundleUtils.createBundle(
                            "isConsultation" to true, "order_id" to orderID, "url" to AppApplication.instance.getString(R.string.api_base_url) + "restaurant/consultation_payment_transaction?booking_id=$orderID"
                        )
                    )
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }
    } catch (e2: Exception) {
        e2.printStackTrace()
    }
    // Reached after both catches, so the progress is dismissed on every outcome, including when
    // the user is not logged in.
    t.progressDialog?.dismiss()
}

/** Launch block for the [ConsultationClickCall] function. */
class ConsultationClickCall(private val fragment: ConsultationDetailsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConsultationClickCall(fragment)
}
