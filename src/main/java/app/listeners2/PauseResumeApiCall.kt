/*
 * Pauses or resumes a plan, chosen by isResume, by sending customer_menu_id, order_id and a pause
 * or resume date to the API while the bottom sheet dialog is shown. Each path reports the response
 * message through the view model and navigates up, but only a successful resume keeps the item as
 * the updated plan and sets the pauseResume fragment result.
 */
package app.listeners2

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment
import com.ems.mybox.model.PlanDetailsItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PauseResumeApiCall(
    private val fragment: PauseResumeBottomSheetDialogFragment,
    private val isResume: Boolean,
    private val item: PlanDetailsItem?,
    private val date: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(
        fragment: PauseResumeBottomSheetDialogFragment,
        isResume: Boolean,
        item: PlanDetailsItem?,
        date: String?,
        completion: Continuation<*>?
    ) : this(fragment, isResume, item, date)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            fragment.bottomSheetDialog.show()
            if (isResume) {
                val requestBody = buildRequestParams(
                    "customer_menu_id" to item?.customerMenuId,
                    "resume_date" to date,
                    "order_id" to item?.orderId
                )
                val obj = ApiService.getInstance().preResume(requestBody)
                // A successful pre-resume check starts the actual resume call in GlobalScope,
                // detached from this call; it is not awaited, so the navigation below happens
                // before it finishes, and its result only reaches the view model through
                // postValue.
                if (isStatusSuccess(obj)) GlobalScope.launch {
                    try {
                        ApiService.getInstance().resumeSubscription(requestBody)
                        fragment.viewModel.updatedPlan.postValue(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                fragment.bottomSheetDialog.dismiss()
                // The same status is checked again; on failure the updated plan is cleared to null
                // and no fragment result is set.
                if (isStatusSuccess(obj)) {
                    fragment.viewModel.message.value = extractMessage(obj)
                    fragment.viewModel.updatedPlan.value = item
                    fragment.setFragmentResult("pauseResume", Bundle())
                    fragment.findNavController().navigateUp()
                } else {
                    fragment.viewModel.message.value = extractMessage(obj)
                    fragment.viewModel.updatedPlan.value = null
                    fragment.findNavController().navigateUp()
                }
            } else {
                val requestBody = buildRequestParams(
                    "customer_menu_id" to item?.customerMenuId,
                    "pause_date" to date,
                    "order_id" to item?.orderId
                )
                // The pause path sets no fragment result and always clears the updated plan,
                // whatever the response status.
                val obj = ApiService.getInstance().pauseSubscription(requestBody)
                fragment.viewModel.message.value = extractMessage(obj)
                fragment.viewModel.updatedPlan.value = null
                fragment.findNavController().navigateUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after a caught exception too, so the dialog is dismissed on every path.
        fragment.bottomSheetDialog.dismiss()
    }
}
