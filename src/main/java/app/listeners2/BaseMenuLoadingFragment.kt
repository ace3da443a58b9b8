/*
 * Sends the user's edited delivery menu to the server and opens the basket summary when the update
 * succeeds. updateBasket reads the menu and plan from the application object map and edits a deep
 * copy of the menu on the IO dispatcher. It builds the request from buildSelectedDates plus a
 * per-date list of raised and lowered quantities, then stores the customer menu id that comes
 * back. updateBasketOrShowError wraps it for callers that need failures handled. cache3 is a
 * per-view map that is emptied when the view is destroyed.
 */
package app.listeners2

import android.util.Log
import androidx.navigation.fragment.findNavController
import app.helpers.deepCopyDeliveryMenu
import app.helpers.buildRequestParams
import app.bundle.BundleUtils
import app.dialog.showFragmentAlert
import app.dialog.showFragmentAlertRes
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.DeliveryDatesItem
import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseMenuLoadingFragment : BaseScreenFragment2() {
    public suspend fun updateBasket() {
        // Shown here and dismissed at the end; an exception thrown in between skips that dismiss,
        // which updateBasketOrShowError then covers.
        progressDialog?.show()
        // The passed objects are kept in the application holder under the int stored in the arguments
        val data: ResponseDELIVERYMENU = arguments?.let {
            try {
                // A missing key or an object of another type gives null, and the !! below then
                // throws, so the method cannot go on without both objects.
                AppApplication.objectMap[it.getInt("ResponseDELIVERYMENU")] as? ResponseDELIVERYMENU
            } catch (e: Exception) {
                Log.e("TTT", "getData key datatatata ResponseDELIVERYMENU ${it.getInt("ResponseDELIVERYMENU", -1)}", e)
                null
            }
        }!!
        val planDetails: PlanDetailsItem = arguments?.let {
            try {
                AppApplication.objectMap[it.getInt("plan")] as? PlanDetailsItem
            } catch (e: Exception) {
                Log.e("TTT", "getData key datatatata plan ${it.getInt("plan", -1)}", e)
                null
            }
        }!!
        // Tree edits and the request run on the IO dispatcher; the code after withContext resumes
        // on the caller's context, where the dialog and navigation are used.
        val subscription: ResponseSaveSubSelectedMeals = withContext(
            Dispatchers.IO
        ) {
            // Edits go to a copy, so the menu held in the object map keeps its state; the start
            // date passed to the summary still comes from that uncopied data.
            val deliveryDates = deepCopyDeliveryMenu(data)?.deliveryDates
            deliveryDates?.forEach { deliveryDate ->
                deliveryDate.singleList?.forEach { singleListItem ->
                    singleListItem.subDatesArray?.forEach { subDatesItem ->
                        subDatesItem.menu?.forEach { menuItem ->
                            menuItem?.defaultMenu = if (menuItem.isSelected) "1" else "0"
                            // quantity becomes the text of qtyIntZ, so 2 gives "2", and
                            // defaultMenu is "1" for selected items and "0" for the rest.
                            menuItem?.quantity = menuItem.qtyIntZ.toString()
                        }
                    }
                }
            }
            val request: ApiService = ApiService.getInstance()
            val params: JsonObject = buildRequestParams(
                "customer_menu_id" to getCustomerMenuId(), "start_date" to planDetails.startDate, "end_date" to planDetails.endDate
            )
            params.add(
                "selectedDates",
                buildSelectedDates(deliveryDates)
            )
            // Filled per sub-date, and only when at least one item's quantity rose above oldQty,
            // so a date with only lowered quantities adds no entry.
            val arrayOfChangedSelectedItems = JsonArray()
            deliveryDates?.forEach { deliveryDate ->
                deliveryDate.singleList?.forEach { singleListItem ->
                    singleListItem.subDatesArray?.forEach { subArrayElement ->
                        val newItems =
                            subArrayElement.menu?.filter { it.qtyIntZ > it.oldQty }
                        val changedItems =
                            subArrayElement.menu?.filter { it.qtyIntZ < it.oldQty }
                        if (!newItems.isNullOrEmpty()) {
                            val arrayObject = JsonObject()
                            arrayObject.addProperty("edited_date", subArrayElement.date)
                            arrayObject.addProperty(
                                "recipes", newItems.map { it.recipe_id }.toSet().sorted().joinToString(",")
                            )
                            arrayObject.addProperty(
                                "unselected_recipes",
                                changedItems?.map { it.recipe_id }?.toSet()?.sorted()?.joinToString(",")
                            )
                            arrayOfChangedSelectedItems.add(arrayObject)
                        }
                    }
                }
            }
            params.add(
                "editedDates",
                arrayOfChangedSelectedItems
            )
            request.updateSubscription(
                params
            )
        }
        // Kept so the next update sends the id the server returned; an error reply carries none.
        subscription.customerMenuId?.let { setCustomerMenuId(it) }
        // Only the exact string "200" counts as success; any other status shows the server's
        // message and stays on this screen.
        if (subscription.status == "200") {
            val bundle = BundleUtils.fragmentBundleOf(
                this,
                "start_date" to data.deliveryDates?.firstOrNull()
                    ?.singleList?.firstOrNull()?.subDatesArray?.firstOrNull()?.date,
                "end_date" to planDetails.endDate,
                "noOfSnacks" to planDetails.noOfSnacks?.toInt(),
                "noOfMeals" to planDetails.noOfMeals?.toInt(),
                "fixed_status" to planDetails.fixed_status,
                "subscription" to subscription
            )
            findNavController().navigate(R.id.basketSummaryFragment, bundle)
        } else {
            showFragmentAlert(subscription.message)
        }
        progressDialog?.dismiss()
    }

    /**
     * [updateBasket] for callers without a catch of their own: a failed request, which leaves
     * updateBasket before its dismiss, closes the progress and shows an error.
     */
    suspend fun updateBasketOrShowError() {
        try {
            updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
            progressDialog?.dismiss()
            // Coroutine cancellation still closes the progress but shows no alert; any other
            // exception shows the generic error text.
            if (e !is CancellationException) showFragmentAlertRes(R.string.unknown_error)
        }
    }

    /**
     * Lists every sub-date whose isSeleted is "Y" with its items of positive qtyIntZ; a marked
     * date with no such item still gets an empty recipes array, and unmarked dates are left out.
     */
    fun buildSelectedDates(deliveryDates: List<DeliveryDatesItem>?): JsonArray {
        val selectedDatesNew = ArrayList<Pair<String?, List<MenuItem>?>>()
        deliveryDates?.forEach { deliveryDate ->
            deliveryDate.singleList?.forEach { singleListItem ->
                singleListItem.subDatesArray?.forEach { subDatesItem ->
                    val z1: String = subDatesItem.menu?.map { it.quantity }.toString()
                    val z: String = subDatesItem.menu?.map { it.qtyIntZ }.toString()
                    if (subDatesItem.isSeleted == "Y") {
                        selectedDatesNew.add(
                            Pair(subDatesItem.date, subDatesItem.menu?.filter { it.qtyIntZ > 0 })
                        )
                    }
                }
            }
        }
        val newSelectedDatesArray = JsonArray()
        selectedDatesNew
            .forEach { responseSaveSelectedDatesItemPair ->
                val selectedDateObject = JsonObject()
                selectedDateObject.addProperty("date", responseSaveSelectedDatesItemPair.first)
                val recipesArray = JsonArray()
                val items =
                    responseSaveSelectedDatesItemPair.second
                items?.forEach { menu: MenuItem ->
                    val recipeObject = JsonObject()
                    recipeObject.addProperty("id", menu.id)
                    recipeObject.addProperty("menu_id", menu.menu_id)
                    // A null carb_id or portein_id is sent as "0".
                    recipeObject.addProperty(
                        "carb_id",
                        (if (menu.carb_id != null) menu.carb_id else "0") as String
                    )
                    recipeObject.addProperty(
                        "portein_id",
                        (if (menu.portein_id != null) menu.portein_id else "0") as String
                    )
                    // Sent as a JSON number, unlike the string quantity that updateBasket sets on
                    // the items.
                    recipeObject.addProperty("quantity", menu.qtyIntZ)
                    recipesArray.add(recipeObject)
                }
                selectedDateObject.add("recipes", recipesArray)
                newSelectedDatesArray.add(selectedDateObject)
            }
        val jsonObj = Gson().toJson(deliveryDates)
        val jsonObj1 = Gson().toJson(newSelectedDatesArray)
        return newSelectedDatesArray
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here ties cache3's entries to the view's lifetime rather than the fragment's.
        clearCache()
    }

    override fun clearCache() {
        cache3.clear()
    }


    @JvmField
    val cache3: LinkedHashMap<Int, Any> = LinkedHashMap()
}

// Recipe ids may be null; those sort first.
private fun Iterable<String?>.sorted(): List<String?> = sortedWith(nullsFirst())
