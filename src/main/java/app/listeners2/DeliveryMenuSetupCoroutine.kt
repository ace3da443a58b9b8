/*
 * Loads one delivery date's menu when it is not loaded yet, then opens the screen where meals for
 * that date are picked. The result listener is registered before navigating, so it is in place
 * when the destination answers under "menuUpdate". The destination gets a deep copy of the date,
 * and the object it returns is swapped into deliveryMenu in place of the original.
 * DeliveryMenuSetupCoroutine wraps the call for one fragment and item.
 */
package app.listeners2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.dialog.showFragmentAlert
import app.helpers.deepCopy
import app.helpers.ViewUtils
import app.bundle.BundleUtils
import app.orderflow.loadMenuOfADate
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.DeliveryMenuFragment
import com.ems.mybox.model.SubDatesArrayItem
import kotlinx.coroutines.CancellationException

suspend fun DeliveryMenuFragment.setupDeliveryMenu(item: SubDatesArrayItem) {
    if (!item.isMenuLoaded) {
        try {
            progressDialog?.show()
            // On a Friday served on Thursday, the menu of the previous date is used
            val cc: String? = try {
                if (item.isFriday && arguments?.getString("friday_on_thursday") == "1") {
                    // Flattens the sub-dates of every delivery date in order, so the previous
                    // entry may come from another delivery date. A null list anywhere throws and
                    // is caught below, which makes cc null.
                    val all = deliveryMenu?.deliveryDates?.flatMap {
                        it.singleList?.flatMap { weekdaySingle ->
                            weekdaySingle.subDatesArray!!
                        }!!
                    }!!
                    // indexOf matches by equals. If item is first (index 0) or absent (-1), the
                    // index becomes -1 or -2, the lookup throws, and cc falls back to null.
                    all[all.indexOf(item) - 1].date
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            loadMenuOfADate(item, deliveryMenu, cc)
        } catch (e: Exception) {
            e.printStackTrace()
            // Either way the function returns here, so no listener is registered and no navigation
            // happens.
            if (e !is CancellationException) showFragmentAlert(e.localizedMessage ?: e.toString())
            return
        } finally {
            // Runs on success, failure and cancellation, so the dialog is closed in every case.
            progressDialog?.dismiss()
        }
    }
    // Replace the shown date with the one handed back by the menu screen
    setFragmentResultListener("menuUpdate") { requestKey: String, bnd: Bundle ->
        if (requestKey == "menuUpdate") {
            // Matching is by identity, so only the exact object passed as item is replaced, not an
            // equal copy.
            deliveryMenu?.deliveryDates?.forEach { dd ->
                dd.singleList?.forEach { weekday ->
                    weekday.subDatesArray?.forEachIndexed { index, sub ->
                        if (item === sub) {
                            (weekday.subDatesArray as MutableList).set(
                                index,
                                (try {
                                    // The bundle carries an int key into
                                    // AppApplication.objectMap; a missing or other-typed entry
                                    // gives null and the !! below throws.
                                    AppApplication.objectMap.get(
                                        bnd.getInt("DATE_MENU")
                                    ) as? SubDatesArrayItem
                                } catch (e: Exception) {
                                    Log.d("TTT", "getData key datatatata DATE_MENU ${
                                        bnd.getInt(
                                            "DATE_MENU", -1
                                        )
                                    }", e)
                                    null
                                })!!
                            )
                        }
                    }
                }
            }
        }
    }
    // Navigation is skipped unless the fragment is added and visible. With no groups, meal
    // selection opens directly; otherwise the grouping screen opens.
    if (isAdded && isVisible) findNavController().navigate(
        if (deliveryMenu?.groups.isNullOrEmpty()) R.id.mealSelectionFragment else R.id.groupingFragment, BundleUtils.fragmentBundleOf(
            this,
            "DATE_MENU" to item.deepCopy(),
            "menuDescription" to deliveryMenu?.menuDescription,
            "HIDE" to hideDetails,
            "req_key" to "menuUpdate",
            "group" to deliveryMenu?.groups,
            "sequence_quantity_list" to deliveryMenu?.sequence_quantity,
            "protein_list" to deliveryMenu?.protein_list,
            "carb_list" to deliveryMenu?.carb_list,
        )
    )
}

/** Runs [setupDeliveryMenu] for [item] on [fragment]. */
class DeliveryMenuSetupCoroutine(private val item: SubDatesArrayItem, private val fragment: DeliveryMenuFragment) {
    suspend operator fun invoke() = fragment.setupDeliveryMenu(item)
}
