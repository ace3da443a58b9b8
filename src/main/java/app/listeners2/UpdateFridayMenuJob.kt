/*
 * Suspending job that posts the current date's menu edits and, when the status is a success, hands
 * the menu back and leaves the screen. Request parameters come from the fragment arguments and
 * dateMenuItem, plus one editedDates entry listing the chosen recipe ids. The progress dialog is
 * shown first and is dismissed after the call or on any exception.
 */
package app.listeners2

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.GroupingFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.bundle.BundleUtils

/**
 * Sends the edited menu of the selected date and, on success, passes it back as a fragment result.
 */
internal suspend fun updateFridayMenuJob(fragment: GroupingFragment, route: String) {
    try {
        fragment.progressDialog?.show()

        // Build request parameters
        val baseInput = buildRequestParams(
            "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday"),
            "customer_menu_id" to fragment.arguments?.getString("customer_menu_id"),
            "order_id" to fragment.arguments?.getString("order_id"),
            "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday"),
            "delivery_date" to fragment.dateMenuItem?.date
        )
        // The whole dateMenuItem is also sent, serialized as a JSON tree under subDateArrayItem.
        baseInput.add("subDateArrayItem", Gson().toJsonTree(fragment.dateMenuItem))

        val editedDates = JsonArray()
        val dateObj = JsonObject()
        dateObj.addProperty("edited_date", fragment.dateMenuItem?.date)
        // Only items with a positive qtyIntZ count: ids 5, 7 and 9 with quantities 2, 0 and 1 give
        // "5,9".
        dateObj.addProperty("recipes",
            fragment.dateMenuItem?.menu?.filter { it.qtyIntZ > 0 }?.map { it.id }
                ?.joinToString(",")
        )
        dateObj.addProperty("unselected_recipes", "")
        editedDates.add(dateObj)

        baseInput.add("editedDates", editedDates)

        val result = ApiService.getInstance().updateFridayOnThursdayMenu(baseInput)
        // Dismissed before the status check, so nothing else happens when the status is not a
        // success.
        fragment.progressDialog?.dismiss()
        if (isStatusSuccess(result)) {
            // Stamps each item with the same friday_on_thursday argument that was sent, before the
            // menu is returned.
            fragment.dateMenuItem?.menu?.forEach {
                it.friday_on_thursday = fragment.arguments?.getString("friday_on_thursday")
            }

            // Handle success
            fragment.setFragmentResult(
                route,
                BundleUtils.createBundle(
                    "DATE_MENU" to fragment.dateMenuItem,
                    "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday")
                )
            )
            // The result is set before leaving, so the listener registered under route receives
            // it.
            fragment.findNavController().navigateUp()
        }
    } catch (e: Exception) {
        fragment.progressDialog?.dismiss()
        e.printStackTrace()
    }
}

/** Launch block for [updateFridayMenuJob]. */
class UpdateFridayMenuJob(private val fragment: GroupingFragment, private val route: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs updateFridayMenuJob with the stored fragment and route, whatever scope it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateFridayMenuJob(fragment, route)
}
