/*
 * Opens meal editing for one delivery date of a DeliveryMenuEditFragment and writes the edited
 * menu back. When editing is allowed, it chooses the date to load and loads that menu with
 * loadMenuOfADate. It then registers FridayOnThursdayMenuResultHandler under
 * "updateFridayOnThursdayMenu" and navigates with that key as req_key. Otherwise it shows a cutoff
 * alert. Exceptions are only printed, and the progress dialog is dismissed at the end on every
 * path.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.helpers.deepCopy
import app.bundle.BundleUtils
import app.orderflow.loadMenuOfADate
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.ems.mybox.model.SubDatesArrayItem
import com.google.gson.Gson
import java.util.Objects

class FridayOnThursdaySwitchCoroutine(
    private val editStatus: String?,
    private val menuFragment: DeliveryMenuEditFragment,
    private val fridayOnThursday: Boolean,
    private val selectedItem: SubDatesArrayItem,
) {

    suspend operator fun invoke() {
        try {
            // Only the exact string "1" allows editing; null or any other value shows the alert.
            if (editStatus == "1") {
                menuFragment.progressDialog?.show()
                // Holds every subDatesArray of every singleList, in order; a null singleList or
                // subDatesArray hits !! and ends in the catch.
                val allDates = menuFragment.deliveryMenu?.deliveryDates?.flatMap {
                    it.singleList?.flatMap { singleListItem -> singleListItem.subDatesArray!! }!!
                }
                // With fridayOnThursday, the previous entry's date is used: if the selected item
                // is at index 3, the date at index 2 is loaded. At index 0, or when the date is
                // absent (index -1), getOrNull gives null and deliveryDate is null.
                val deliveryDate = if (fridayOnThursday) {
                    allDates?.let {
                        val index = it.indexOfFirst { subDatesArrayItem ->
                            subDatesArrayItem.date == selectedItem.date
                        }
                        val sub = it.getOrNull(index - 1)
                        sub?.date
                    }
                } else selectedItem.date
                val copyItem = selectedItem.deepCopy()
                // Sent as prev_menu; selectedItem itself goes to neither loadMenuOfADate nor the
                // bundle.
                val previousMenuItem = selectedItem.deepCopy()
                val loadMenuOfADate =
                    menuFragment.loadMenuOfADate(copyItem, menuFragment.deliveryMenu, deliveryDate)
                // Registered before navigating so the handler is waiting for the result key that
                // req_key passes on. It captures the loaded item, whose date picks the entries to
                // replace.
                menuFragment.setFragmentResultListener(
                    "updateFridayOnThursdayMenu",
                    FridayOnThursdayMenuResultHandler(menuFragment, loadMenuOfADate)
                )

                val arguments = menuFragment.arguments
                val list: ArrayList<*>? = if (arguments != null) {
                    try {
                        // A missing group reads as -1, and 0 also fails this test, so either gives
                        // no list. A positive value is used as an objectMap key, and an entry that
                        // is not an ArrayList also gives null.
                        if (arguments.getInt("group", -1) > 0) {
                            val group = arguments.getInt("group")
                            val gson = Gson()
                            Log.d("TTT", "getDataList datatatata key group " + gson.toJson(AppApplication.objectMap[group]))
                            AppApplication.objectMap[group] as? ArrayList<*>
                        } else null
                    } catch (e: Exception) {
                        Log.d("TTT", "getDataList datatatata key group " + arguments.getInt("group", -1))
                        e.printStackTrace()
                        e.printStackTrace()
                        null
                    }
                } else null
                // An empty group list goes straight to meal selection
                val destination = if (list != null && list.isEmpty()) {
                    R.id.mealSelectionFragment
                } else {
                    // A null list also goes to grouping, whether it comes from missing arguments,
                    // no positive group or a failed lookup; so does any non-empty list.
                    R.id.groupingFragment
                }

                menuFragment.progressDialog?.dismiss()
                val navController = menuFragment.findNavController()
                navController.navigate(
                    destination,
                    BundleUtils.fragmentBundleOf(
                        menuFragment,
                        Pair("DATE_MENU", loadMenuOfADate.deepCopy()),
                        Pair("prev_menu", previousMenuItem),
                        Pair("menuDescription", menuFragment.deliveryMenu?.menuDescription),
                        Pair("HIDE", null),
                        Pair("noOfSnacks", menuFragment.planDetails?.noOfSnacks?.toInt()),
                        Pair("noOfMeals", menuFragment.planDetails?.noOfMeals?.toInt()),
                        Pair("cutoff", menuFragment.deliveryMenu?.cutoff),
                        Pair("isMyPlanEdit", true),
                        Pair("isGroupMustComplete", true),
                        Pair("editStatus", editStatus),
                        Pair("fixed_status", menuFragment.planDetails?.fixed_status),
                        Pair("req_key", "updateFridayOnThursdayMenu"),
                        Pair("friday_on_thursday", if (fridayOnThursday) "1" else "0"),
                        Pair("order_id", menuFragment.planDetails?.orderId),
                        Pair("customer_menu_id", menuFragment.planDetails?.customerMenuId)
                    )
                )

            } else menuFragment.showFragmentAlert(
                menuFragment.getString(
                    R.string.you_can_only_update_the_address_before_48_hours,
                    menuFragment.deliveryMenu?.cutoff?.toIntOrNull() ?: 0
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Also runs after a caught exception, so a dialog shown before a failed navigation is
        // still closed.
        menuFragment.progressDialog?.dismiss()
    }

    /**
     * Handles "updateFridayOnThursdayMenu" the same way DeliveryMenuEditResultHandler handles
     * "edit_menu". An item found in objectMap under DATE_MENU replaces every sub-date entry whose
     * date equals subDatesItem's, and the adapter is rebuilt whether or not an item was found.
     */
    class FridayOnThursdayMenuResultHandler(
        private val menuFragment: DeliveryMenuEditFragment,
        private val subDatesItem: SubDatesArrayItem
    ) : (String, Bundle) -> Unit {
        override fun invoke(key: String, bundle: Bundle) {
            Objects.toString(bundle.keySet())
            if (key == "updateFridayOnThursdayMenu") {
                val item = try {
                    AppApplication.objectMap[bundle.getInt("DATE_MENU")] as? SubDatesArrayItem
                } catch (e: Exception) {
                    Log.d("TTT", "getData key datatatata DATE_MENU ${bundle.getInt("DATE_MENU", -1)}", e)
                    null
                }
                Objects.toString(item)
                if (item == null) {
                    menuFragment.adapter?.buildItems()
                } else {
                    // The lists held by deliveryMenu are changed in place, so buildItems reads the
                    // replaced entries.
                    val newList = menuFragment.deliveryMenu?.deliveryDates
                    newList?.forEach { deliveryDatesItem ->
                        deliveryDatesItem.singleList?.forEach { singleListItem ->
                            singleListItem.subDatesArray?.forEachIndexed { index, subDatesArrayItem ->
                                if (subDatesArrayItem.date == subDatesItem.date) {
                                    (singleListItem.subDatesArray as MutableList)[index] = item
                                }
                            }
                        }
                    }
                    menuFragment.adapter?.buildItems()
                }
            }
        }
    }
}
