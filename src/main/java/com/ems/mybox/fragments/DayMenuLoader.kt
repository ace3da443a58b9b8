/*
 * Fetches one day's menu for a chosen subscription date and merges it with the choices already
 * stored on that date. It then fills blank carb and protein choices from server defaults, groups
 * items by sequence order and attaches delivery settings. Request values come from the fragment's
 * arguments and its deliveryMenu. The result is written into selectedDay, which is passed to the
 * next screen in the navigation bundle.
 */
package com.ems.mybox.fragments

import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.SubDatesArrayItem
import app.bundle.BundleUtils
import app.network.ApiService
import java.util.Objects
import app.helpers.parseIntOrZero
import app.helpers.buildRequestParams

/**
 * Loads the per-day menu (after opening meal selection for a specific date)
 * and prepares the menu items for display/selection.
 */
internal class DayMenuLoader(

    private val fragment: SelectedMealsFragment,

    private val subDate: SubDatesArrayItem,

    private val selectedDay: SubDatesArrayItem,

    private val requestKey: String
) {
    /**
     * The dialog is shown before the try block, so the finally block dismisses it on every exit.
     * Exceptions from the request or from navigation still reach the caller.
     */
    suspend fun load() {
        fragment.progressDialog?.show()
        try {

        val api = ApiService.getInstance()

        val params = buildRequestParams(
            "type" to fragment.arguments?.getString("subscription_type_id"),
            "start_date" to fragment.arguments?.getString("start_date"),
            "restaurant_id" to fragment.arguments?.getString("restaurant_id"),
            "sub_plan" to fragment.arguments?.getString("plan_id"),
            "portion_id" to fragment.arguments?.getString("portion_id"),
            "portion_value" to fragment.arguments?.getString("portion_value"),
            "date" to subDate.date
        )

        val response =
            api.getOneDayMenu(
                params
            )

        // The flags are set on the response so that step 3 can copy isSeleted into selectedDay.
        response.isSeleted = "Y"
        response.isMenuLoaded = true

        // 1) Preserve what user already selected for this date
        response.menu?.forEach { m ->
            val old = subDate.menu?.find { it.menu_id == m.menu_id }
            // Items are matched by menu_id. New items keep the server's values. Old items missing
            // from the response are lost, because step 3 replaces the stored menu with the
            // response's menu.
            if (old != null) {
                m.quantity = old.quantity
                m.carb_id = old.carb_id
                m.portein_id = old.portein_id
                m.defaultMenu = old.defaultMenu
                m.isSelected = old.isSelected
                m.qtyIntZ = old.qtyIntZ
                // This is derived from the old quantity: an old qtyIntZ of 2 gives true, and 0
                // gives false.
                m.isSelectedInView = old.qtyIntZ > 0
            }
        }

        // 2) Seed selections with server defaults when not selected yet
        response.menu?.forEach { m ->
            if (m.carb_id.parseIntOrZero() <= 0) m.carb_id = m.___default_carb_id
            if (m.portein_id.parseIntOrZero() <= 0) m.portein_id = m.___default_protein_id
        }

        // 3) Store loaded (possibly merged) menu to selectedDay
        selectedDay.menu = response.menu
        selectedDay.week = response.week
        selectedDay.isSeleted = response.isSeleted
        selectedDay.isMenuLoaded = true

        // 4) Group items by sequence order, keeping first-appearance order
        val orderMap = selectedDay.menu?.map { it.sequence_order }?.distinct()
        selectedDay.menu?.forEach { m -> m.sequence_order_index = orderMap?.indexOf(m.sequence_order) }

        selectedDay.menu = selectedDay.menu?.sortedWith(SequenceIndexComparator())

        // 5) Attach delivery menu config (seq + group) from the delivery menu
        val delivery = fragment.deliveryMenu
        selectedDay.menu?.forEach { m ->
            m.seq = delivery?.sequence_quantity?.find { it.sequence_order == m.sequence_order }
            if (m.seq == null) {
                m.seq = delivery?.sequence_quantity?.find { it.recipeTypeId == m.recipeTypeId }
            }
            m.group = delivery?.groups?.find { it.group_id == m.group_id }
        }

        // 6) Debug values (logging output stripped)
        selectedDay.isSeleted
        // These strings are built and then discarded, so they have no effect.
        Objects.toString(selectedDay.menu?.map { it.id })
        Objects.toString(selectedDay.menu?.map { it.quantity })
        Objects.toString(selectedDay.menu?.map { it.qtyIntZ })
        Objects.toString(selectedDay.menu?.map { it.isSelectedInView })
        Objects.toString(selectedDay.menu?.map { it.defaultMenu })
        Objects.toString(selectedDay.menu?.map { "${it.carb_id} ${it.portein_id} ${it.___default_carb_id} ${it.___default_protein_id}" })

        // 7) Open grouping when groups exist, otherwise meal selection
        fragment.findNavController().navigate(
            when (fragment.deliveryMenu?.groups.isNullOrEmpty()) {
                false -> R.id.groupingFragment
                else -> R.id.mealSelectionFragment
            },
            BundleUtils.fragmentBundleOf(
                fragment,
                "DATE_MENU" to selectedDay,
                "menuDescription" to fragment.deliveryMenu?.menuDescription,
                "HIDE" to fragment.deliveryMenu?.plandetails,
                "group" to fragment.deliveryMenu?.groups,
                "sequence_quantity_list" to fragment.deliveryMenu?.sequence_quantity,
                "protein_list" to fragment.deliveryMenu?.protein_list,
                "carb_list" to fragment.deliveryMenu?.carb_list,
                "isReSelection" to  true,
                "req_key" to requestKey

                )
        )

        } finally {
            fragment.progressDialog?.dismiss()
        }
    }

    private class SequenceIndexComparator : Comparator<MenuItem> {
        override fun compare(o1: MenuItem, o2: MenuItem): Int {
            // compareValues orders a null index before any number.
            return compareValues(o1.sequence_order_index, o2.sequence_order_index)
        }
    }
}
