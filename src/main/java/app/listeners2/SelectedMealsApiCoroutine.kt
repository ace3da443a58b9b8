/*
 * Requests the selected menu for the restaurant, plan, customer menu and date range taken from the
 * fragment's arguments. It numbers the entries with withSequenceNumber, stores the menu as
 * deliveryMenu and redraws through updateViews. SelectedMealsApiCoroutine runs this as a launch
 * block, or directly through run.
 */
package app.listeners2

import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.dialog.showFragmentAlert
import app.network.ApiService
import com.ems.mybox.fragments.SelectedMealsFragment
import com.ems.mybox.model.withSequenceNumber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun SelectedMealsFragment.loadSelectedMeals() {
    try {
        progressDialog?.show()
        // Absent arguments are passed as null values.
        val params = buildRequestParams(
            "restaurant_id" to arguments?.getString("restaurant_id"),
            "sub_plan_id" to arguments?.getString("plan_id"),
            "customer_menu_id" to getCustomerMenuId(),
            "start_date" to arguments?.getString("start_date"),
            "end_date" to arguments?.getString("end_date")
        )
        val apiService = ApiService.getInstance()
        deliveryMenu = apiService.getSelectedMenu(params).withSequenceNumber()
        updateViews()
        // Reached only on success; failures are handled in the catch block.
        progressDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
        progressDialog?.dismiss()
        // Cancellation is neither alerted nor rethrown, so a cancelled load ends quietly with the
        // dialog closed.
        if (e !is CancellationException) showFragmentAlert(e.localizedMessage ?: e.toString())
    }
}

/** Runs [loadSelectedMeals] for [fragment]; also a launch block. */
class SelectedMealsApiCoroutine(
    private val fragment: SelectedMealsFragment,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() = fragment.loadSelectedMeals()
}
