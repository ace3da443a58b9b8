/*
 * Loads the delivery menu for the bundle's start date, takes its first sub-date, loads that date's
 * menu, then opens the grouping page if groups exist or meal selection otherwise, passing the menu
 * data as a one-day order. No exception is caught here, so errors reach the caller.
 */
package app.orderflow

import android.os.Bundle
import androidx.core.os.bundleOf
import app.bundle.BundleUtils
import app.listeners2.BaseScreenFragment2
import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.SubDatesArrayItem
import app.orderflow.OrderFlowHelper.loadDates
import app.orderflow.OrderFlowHelper.loadMenuOfADate

class OneDayMenuPageCoroutine(
    private val fragment: BaseScreenFragment2,
    private val bundle: Bundle
) {
    suspend fun execute() {
        fragment.progressDialog?.show()
        val selectedDate = bundle.getString("start_date")
        val menu: ResponseDELIVERYMENU = loadDates(fragment, selectedDate)

        // This requires at least one delivery date, single-list entry and sub-date: a null at any
        // level throws through !!, and an empty list throws at get(0).
        val dateItem: SubDatesArrayItem = menu.deliveryDates?.get(0)?.singleList?.get(0)?.subDatesArray?.get(0)!!

        loadMenuOfADate(fragment, dateItem, menu, null)

        // Null and empty groups both lead to meal selection.
        val nextFragment = if (menu.groups?.isNotEmpty() == true) {
            R.id.groupingFragment
        } else {
            R.id.mealSelectionFragment
        }
        bundle.putAll(
            BundleUtils.createBundle(
                "DATE_MENU" to dateItem,
                "sequence_quantity_list" to menu.sequence_quantity,
                "group" to menu.groups,
                "nextPageFromFormPage" to nextFragment,
                "is1Day" to true,
                "ResponseDELIVERYMENU" to menu
            )
        )
        fragment.progressDialog?.dismiss()
        fragment.findNavController().navigate(nextFragment, bundle)
    }
}
