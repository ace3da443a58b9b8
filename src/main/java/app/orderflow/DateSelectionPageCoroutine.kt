package app.orderflow

import android.os.Bundle
import android.util.Log
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.listeners2.BaseScreenFragment2
import androidx.navigation.fragment.findNavController
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication

/**
 * Loads the available delivery dates for the selected plan and opens the date selection page.
 * The response is kept in [AppApplication] and only its id is passed in the bundle.
 */
class DateSelectionPageCoroutine(
    private val fragment: BaseScreenFragment2, private val bundle: Bundle
) {
    suspend fun execute() {
        try {
            fragment.progressDialog?.show()
            val api = ApiService.getInstance()
            val params = buildRequestParams(
                "type" to bundle.getString("subscription_type_id"),
                "sub_plan" to bundle.getString("plan_id"),
                "restaurant_id" to bundle.getString("restaurant_id")
            )
            // launch_date is sent only when the status is exactly "1"; any other value omits it.
            if (bundle.getString("launch_date_status") == "1") {
                params.addProperty("launch_date", bundle.getString("launch_date"))
            }
            val dates = api.getDeliveryDates(params)
            fragment.progressDialog?.dismiss()

            // Post-increment gives each response its own key. The bundle carries only this int,
            // and the dates object stays in AppApplication.objectMap under it.
            val id = AppApplication.appState++
            Log.d("TTT", "datatatata ResponseDeliveryDates ${dates.javaClass} $id ")
            AppApplication.objectMap.put(id, dates)
            bundle.putInt("ResponseDeliveryDates", id)
            fragment.findNavController().navigate(
                R.id.dateSelectionFragment,
                bundle
            )
        } catch (ex: Exception) {
            fragment.progressDialog?.dismiss()
            ex.printStackTrace()
        }
    }
}
