/*
 * Handles a tap on a basket plan: it stores the plan as the selected order, fetches the customer
 * menu for the plan's dates, preselects default items and packs plan and menu data into a bundle.
 * It then navigates to a summary, meal selection, grouping or basket delivery menu screen,
 * depending on the plan's status flags, its subscription and the menu's groups. The progress
 * dialog is shown first and dismissed before navigating, or when any exception is thrown.
 */
package app.listeners2

import androidx.core.os.bundleOf
import app.bundle.BundleUtils
import androidx.navigation.fragment.findNavController
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.helpers.parseIntOrZero
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.fragments.BasketFragment
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.withSequenceNumber

suspend fun onClickPlanContinuation(fragment: BasketFragment, planItem: PlanDetailsItem) {
    try {
        fragment.progressDialog?.show()
        AppPrefs.apply {
            selectedOrder.toString()
            saveSelectedOrder(planItem)
            selectedOrder.toString()

        }
        // A failed request yields a null menu instead of aborting; both counts then become null,
        // and total days fall back to the plan's own value.
        val deliveryMenu = try {
            ApiService.getInstance().getMissingCustomerMenu(
                buildRequestParams(
                    "customer_menu_id" to planItem?.customerMenuId,
                    "start_date" to planItem.startDate,
                    "end_date" to planItem.endDate
                )
            ).withSequenceNumber()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Number of single-list entries across all delivery dates
        val totalDays = deliveryMenu?.deliveryDates?.flatMap { it.singleList!! }?.size?.toString()
        // Number of sub-date entries across all single lists
        val menuDays = deliveryMenu?.deliveryDates?.flatMap { it.singleList!! }
            ?.flatMap { it.subDatesArray!! }?.size?.toString()

        // Preselect default menu items and attach their sequence quantity
        deliveryMenu?.deliveryDates?.forEach {
            it.singleList?.forEach {
                it.subDatesArray?.forEach {
                    it.menu?.forEach{
                        // Items whose defaultMenu is "1" start selected with their parsed
                        // quantity, so quantity "2" gives 2; every other item gets 0.
                        it?.isSelectedInView = it.defaultMenu=="1"
                        it?.qtyIntZ = if(it.isSelectedInView) it.quantity.parseIntOrZero() else 0
                        it?.isSelected = it.isSelectedInView
                        // Attaches the first sequence_quantity entry with the same sequence_order,
                        // or null when none matches.
                        it.seq = deliveryMenu.sequence_quantity?.firstOrNull{y-> y.sequence_order==it.sequence_order}

                    }
                }
            }

        }
        // Remember the initial quantity of every menu item
        deliveryMenu?.deliveryDates?.forEach {
            it.singleList?.forEach {
                it.subDatesArray?.forEach {
                    it.menu?.forEach{
                        // Runs after the preselection pass, so the snapshot holds the defaulted
                        // quantity.
                        it.oldQty = it.qtyIntZ
                    }
                }
            }

        }

        // For example, two delivery dates holding 3 and 4 single-list entries give
        // total_delivery_days "7". DATE_MENU is the first sub-date of the first date's first
        // single list; an empty list there throws and is caught below, so no navigation happens.
        val s = BundleUtils.createBundle(
            "total_delivery_days" to (totalDays ?: planItem?.total_delivery_days),
            "total_menu_days" to menuDays,
            "isBasket" to true,
            "is1Day" to (planItem.subscription == "10"),
            "start_date" to planItem.startDate,
            "friday_on_thursday" to planItem.friday_on_thursday,
            "end_date" to planItem.endDate,
            "noOfSnacks" to planItem.noOfSnacks?.toInt(),
            "noOfMeals" to planItem.noOfMeals?.toInt(),
            "plan" to planItem,
            "ResponseDELIVERYMENU" to deliveryMenu,
            "DATE_MENU" to deliveryMenu?.deliveryDates?.get(0)?.singleList?.get(0)?.subDatesArray?.get(0),
            "sequence_quantity_list" to deliveryMenu?.sequence_quantity,
            "group" to deliveryMenu?.groups,
            "protein_list" to deliveryMenu?.protein_list,
            "carb_list" to deliveryMenu?.carb_list,
            "subscription_type_id" to planItem?.subscription,
            "portion_value" to planItem?.portion_value,
            "portion_id" to planItem?.portion_id,
            "meat_source_type" to planItem?.meat_source_type,
            "meat_source_price" to planItem?.meat_source_price
        )
        fragment.progressDialog?.dismiss()
        // Plans with no menu or a fixed menu skip menu selection and go straight to the summary.
        if (planItem.no_menu_status == "1" || planItem.fixed_status == "1") {
            fragment.findNavController().navigate(R.id.basketSummaryFragment, s)
        } else {
            // Subscription "10" is also the case flagged as is1Day in the bundle; it uses the
            // grouping screen only when the menu has groups.
            if (planItem.subscription == "10") {
                if (deliveryMenu?.groups.isNullOrEmpty()) {
                    fragment.findNavController().navigate(R.id.mealSelectionFragment, s)
                } else {
                    fragment.findNavController().navigate(R.id.groupingFragment, s)
                }

            }else{
                fragment.findNavController().navigate(R.id.deliveryMenuFragmentBasket, s)}

        }

    } catch (e: Exception) {
        e.printStackTrace()
        fragment.progressDialog?.dismiss()
    }
}
