/*
 * Handles a request to edit one delivery sub-date's menu. It looks up a cached list for the
 * fragment's group argument and registers DeliveryMenuEditResultHandler for the edit_menu result.
 * It then navigates to a selection screen with the date item and the plan settings.
 */
package app.listeners2

import android.util.Log
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.helpers.deepCopy
import app.bundle.BundleUtils
import app.helpers.ViewUtils
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import com.ems.mybox.model.SubDatesArrayItem
import com.google.gson.Gson

internal class DeliveryMenuEditSubDateHandler(private val fragment: DeliveryMenuEditFragment) : Function2<SubDatesArrayItem, String, Unit> {
    override fun invoke(subDatesArrayItem: SubDatesArrayItem, editStatus: String) {
        var list: java.util.ArrayList<*>? = null
        try {
            fragment.arguments?.let {
                // Only positive group ids are looked up. With the default -1, or with 0, the list
                // stays null.
                if (it.getInt("group", -1) > 0) {
                    Log.d("TTT", "getDataList datatatata key group " + Gson().toJson(AppApplication.objectMap.get(it.getInt("group"))))
                    // The safe cast yields null when the stored value is missing or is not an
                    // ArrayList.
                    list = AppApplication.objectMap.get(it.getInt("group")) as? java.util.ArrayList<*>
                }
            }
        } catch (e: Exception) {
            Log.d("TTT", "getDataList datatatata key group " + fragment.arguments?.getInt("group", -1))
            e.printStackTrace()
            e.printStackTrace()
        }
        // Registered before navigating, so the result sent under req_key edit_menu reaches this
        // handler.
        fragment.setFragmentResultListener("edit_menu", DeliveryMenuEditResultHandler(fragment, subDatesArrayItem))
        // Only an empty list picks mealSelectionFragment. A null list, as for group 0, goes to
        // groupingFragment.
        fragment.findNavController().navigate(
            if (list?.isEmpty() == true) R.id.mealSelectionFragment else R.id.groupingFragment,
            BundleUtils.fragmentBundleOf(fragment, "DATE_MENU" to subDatesArrayItem.deepCopy(), "menuDescription" to fragment.deliveryMenu?.menuDescription, "HIDE" to null, "noOfSnacks" to fragment.planDetails?.noOfSnacks?.toInt(), "noOfMeals" to fragment.planDetails?.noOfMeals?.toInt(), "cutoff" to fragment.deliveryMenu?.cutoff, "isMyPlanEdit" to true, "editStatus" to editStatus, "fixed_status" to fragment.planDetails?.fixed_status, "req_key" to "edit_menu")
        )
    }
}
