package app.listeners2

import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.fragments.SelectedMealsFragment
import com.ems.mybox.model.withSequenceNumber

suspend fun SelectedMealsFragment.loadSelectedMeals() {
    try {
        progressDialog?.show()
        val params = buildRequestParams(
            "restaurant_id" to arguments?.getString("restaurant_id"),
            "sub_plan_id" to arguments?.getString("plan_id"),
            "customer_menu_id" to getCustomerMenuId(),
            "start_date" to arguments?.getString("start_date"),
            "end_date" to arguments?.getString("end_date")
        )
        val apiService = ApiService.getInstance()
        // Sequence numbers are attached before updateViews reads deliveryMenu.
        deliveryMenu = apiService.getSelectedMenu(params).withSequenceNumber()
        updateViews()
        // Reached only on success; on failure the exception is just printed.
        progressDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
