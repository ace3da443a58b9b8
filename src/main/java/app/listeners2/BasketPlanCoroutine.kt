/*
 * Loads the active plan for the basket screen, refills the fragment's planDetails, caches the
 * parsed result on a background thread and passes it to onPlanLoaded. The progress dialog appears
 * only when no swipe refresh is running.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.BasketFragment
import com.ems.mybox.model.ResponseMyPlan
import com.google.gson.Gson
import java.io.File
import kotlin.concurrent.thread
import kotlin.coroutines.cancellation.CancellationException

suspend fun BasketFragment.loadBasketPlan() {
    try {
        if (binding.swipeRefresh?.isRefreshing == false) {
            progressDialog?.show()
        }
        val apiService = ApiService.getInstance()
        val params = buildRequestParams()

        val response = apiService.getActivePlan(params)
        val result = ResponseMyPlan.parseFromJson(response)
        val plans = result?.planDetails
        planDetails.clear()
        // A null result or plan list throws here, and the catch shows it as an alert instead of
        // calling onPlanLoaded.
        planDetails.addAll(plans!!)
        // Keep the plan in memory and cache it to a file in the background
        thread {
            try {
                AppApplication.keyValueStore.put(cacheFileName, result!!)
                val file = File(context?.filesDir, cacheFileName)
                val json = Gson().toJson(result)
                file.writeText(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        onPlanLoaded(result!!)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops, which also skips the dialog and refresh
        // reset below.
        if (e is CancellationException) throw e
        e.printStackTrace()
        showFragmentAlert(e.localizedMessage ?: e.toString())
    }
    progressDialog?.dismiss()
    binding.swipeRefresh?.isRefreshing = false
}
