/*
 * Runs as a coroutine body that posts an order rating and closes the rating bottom sheet. It reads
 * the rating bar value and the plan and order ids from the arguments, sends them through
 * addRating, and shows the server message in an alert. The alert's callback publishes an
 * "onClickRating" fragment result and navigates up. The progress dialog is dismissed on both the
 * normal and the exception path.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.network.ApiService
import androidx.navigation.fragment.findNavController
import com.ems.mybox.fragments.HomeOrderRatingBottomSheetDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RatingSubmitTask(
    private val fragment: HomeOrderRatingBottomSheetDialogFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: HomeOrderRatingBottomSheetDialogFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            fragment.progressDialog?.show()

            val apiService = ApiService.getInstance()

            // The float rating becomes text, so 4f is sent as "4.0"; it is null when ratingBar is
            // null.
            val ratingPoint = fragment.binding.ratingBar?.rating?.toString()
            val planId = fragment.arguments?.getString("plan_id")
            val orderId = fragment.arguments?.getString("order_id")

            val fields = arrayOf(
                "rating_point" to ratingPoint,
                "plan_id" to planId,
                "order_id" to orderId
            )

            val requestParams = buildRequestParams(*fields)
            val responseBody = apiService.addRating(requestParams)
            val message = extractMessage(responseBody)

            // The message is shown without checking the response status. The lambda sets an empty
            // "onClickRating" result and then navigates up, and its own try keeps a navigation
            // error inside the callback.
            fragment.showFragmentAlert(message, null, {
                try {
                    fragment.setFragmentResult("onClickRating", Bundle())
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            // Dismissed right after the alert is requested; a throw before this line skips it, so
            // the catch block repeats the dismissal.
            fragment.progressDialog?.dismiss()

        } catch (e: Exception) {
            e.printStackTrace()
            fragment.progressDialog?.dismiss()
        }
    }
}
