/*
 * Sends the rating bar value, together with plan_id and order_id from the fragment's arguments, to
 * the rating API. It then shows the server's message in an alert whose positive button runs
 * RatingClickAction. That action posts the onClickRating result and navigates up out of the sheet.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.network.ApiService
import com.ems.mybox.fragments.RatingBottomSheetDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ratingSubmitCoroutine(fragment: RatingBottomSheetDialogFragment) {
    try {
        fragment.progressDialog?.show()
        val apiService = ApiService.getInstance()
        val responseModel = apiService.addRating(
            buildRequestParams(
                "rating_point" to fragment.binding.ratingBar?.rating?.toString(),
                "plan_id" to fragment.arguments?.getString("plan_id"),
                "order_id" to fragment.arguments?.getString("order_id")
            )
        )
        // The alert appears only after a successful call. On any exception no alert is shown and
        // the sheet stays open.
        fragment.showFragmentAlert(
            extractMessage(responseModel),
            onPositiveAction = RatingClickAction(fragment)
        )
        fragment.progressDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // On failure this is the only dismiss reached. On success the dialog is dismissed a second
    // time here.
    fragment.progressDialog?.dismiss()
}

/** Launch block for [ratingSubmitCoroutine]. */
class RatingSubmitCoroutine(private val fragment: RatingBottomSheetDialogFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs ratingSubmitCoroutine for the fragment captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = ratingSubmitCoroutine(fragment)
}
