/*
 * Saves the user's edited allergies and likes for a plan's order, then reloads that order's logs.
 * The order id and both text fields go to editOrderLogs. After the call returns, a reload is
 * launched on the fragment's lifecycleScope.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import app.databinding.ProfileFormBaseBinding
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.fragments.MyPlansDetailsFragment
import com.ems.mybox.fragments.allergies
import com.ems.mybox.fragments.inputEditText
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun editOrderLogsCoroutine(fragment: MyPlansDetailsFragment, binding: ProfileFormBaseBinding) {
    try {
        fragment.progressDialog?.show()
        val requestParams = buildRequestParams("order_id" to fragment.planDetails?.orderId, "text_allergies" to binding.allergies, "text_likes" to binding.inputEditText)
        val response = ApiService.getInstance().editOrderLogs(requestParams)
        val orderId = fragment.planDetails?.orderId
        // getOrderLogs runs in a separately launched coroutine, so this function returns without
        // waiting for the reload.
        fragment.lifecycleScope.launch { fragment.getOrderLogs(orderId) }
    } catch (e: Exception) {
        e.printStackTrace()
        // The dialog is dismissed here only on failure. On success it stays shown while the reload
        // starts.
        fragment.progressDialog?.dismiss()
    }
}

/** Launch block for [editOrderLogsCoroutine]. */
class EditOrderLogsCoroutine(private val fragment: MyPlansDetailsFragment, private val binding: ProfileFormBaseBinding, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editOrderLogsCoroutine(fragment, binding)
}
