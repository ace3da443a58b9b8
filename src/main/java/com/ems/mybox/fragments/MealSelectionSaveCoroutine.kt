/*
 * Saves the meal choices for one delivery date and posts them with updateFridayOnThursdayMenu. The
 * request holds values from the fragment's arguments, an adjusted copy of the date item and an
 * editedDates entry listing the chosen recipe ids. On success it stamps friday_on_thursday onto
 * each menu item, returns the item as a fragment result under destination, and navigates up. On
 * failure the dialog is dismissed, and an alert is shown unless the coroutine was cancelled.
 */
package com.ems.mybox.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.dialog.showFragmentAlert
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.model.SubDatesArrayItem
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.helpers.deepCopy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun mealSelectionSaveCoroutine(
    fragment: MealSelectionFragment,
    item: SubDatesArrayItem?,
    destination: String
) {
    try {
        fragment.progressDialog?.show()
        val api = ApiService.getInstance()

        // A null item gives a null delivery_date.
        val params = buildRequestParams(
            "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday"),
            "customer_menu_id" to fragment.arguments?.getString("customer_menu_id"),
            "order_id" to fragment.arguments?.getString("order_id"),
            "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday"),
            "delivery_date" to item?.date
        )

        val gson = Gson()
        val selectedItem = item?.let {
            // Fields are set on the deepCopy result, which is what gets sent. For qtyIntZ 2,
            // defaultMenu becomes "1" and quantity becomes "2"; for 0, both become "0".
            it.deepCopy()?.apply {
                menu?.forEach { menuItem ->
                    menuItem.defaultMenu =
                        if (menuItem.qtyIntZ > 0) "1" else "0"
                    menuItem.quantity = menuItem.qtyIntZ.toString()
                }
            }
        }

        params.add("subDateArrayItem", gson.toJsonTree(selectedItem))

        val editedDatesArray = JsonArray()
        val editedDateObj = JsonObject().apply {
            addProperty("edited_date", item?.date)
            // Ids of items with a positive qtyIntZ are joined by commas, so ids 4 and 9 give
            // "4,9". If no item has a positive quantity the value is an empty string, and a null
            // item or menu leaves it null.
            addProperty(
                "recipes",
                item?.menu
                    ?.filter { it.qtyIntZ > 0 }
                    ?.map { it.id }
                    ?.joinToString(",")
            )
            addProperty("unselected_recipes", "")
        }

        editedDatesArray.add(editedDateObj)
        params.add("editedDates", editedDatesArray)

        val response = api.updateFridayOnThursdayMenu(params)
        // Dismissed before the status check, so the dialog closes whether or not the save
        // succeeded.
        fragment.progressDialog?.dismiss()

        if (isStatusSuccess(response)) {

            item?.menu?.forEach { menuItem ->
                menuItem.friday_on_thursday =
                    fragment.arguments?.getString("friday_on_thursday")
            }

            val resultBundle = bundleOf(
                "DATE_MENU" to item,
                "friday_on_thursday" to fragment.arguments?.getString("friday_on_thursday")
            )

            // destination is the request key that the waiting screen listens on.
            fragment.setFragmentResult(destination, resultBundle)
            fragment.findNavController().navigateUp()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        fragment.progressDialog?.dismiss()
        // After cancellation the dialog is still dismissed, but no alert is shown.
        if (e !is CancellationException) fragment.showFragmentAlert(e.localizedMessage ?: e.toString())
    }
}

/** Launch block for [mealSelectionSaveCoroutine] (MealSelectClickListener, req_key "updateFridayOnThursdayMenu"). */
class MealSelectionSaveCoroutine(
    private val fragment: MealSelectionFragment,
    private val item: SubDatesArrayItem?,
    private val destination: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the block only runs the save.
     */
    override suspend fun invoke(scope: CoroutineScope) = mealSelectionSaveCoroutine(fragment, item, destination)
}
