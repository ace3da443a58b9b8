/*
 * Opens a plan's menu for editing: it fetches the plan's customer menu, prepares every menu item,
 * and then navigates to the delivery menu edit screen with the result packed into a bundle. The
 * response is walked several times through deliveryDates, singleList, subDatesArray and menu, and
 * the order of these passes matters. The first pass sets selection, quantity, sequence and group
 * links and sorts each menu. The second pass records starting quantities. The last two passes
 * print consistency checks. EditMenuTask wraps the function as a suspend block that takes a
 * CoroutineScope, and the progress dialog is shown for the whole run.
 */
package app.listeners2

import androidx.navigation.fragment.findNavController
import app.helpers.AppPrefs
import app.bundle.BundleUtils
import app.helpers.ViewUtils
import app.helpers.parseIntOrZero
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.fragments.MyPlansFragment
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.withSequenceNumber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun editMenuCoroutine(myPlansFragment: MyPlansFragment, item: PlanDetailsItem) {

    try {
        myPlansFragment.progressDialog?.show()

        val appPrefs = AppPrefs
        "".plus(appPrefs.selectedOrder)
        // The item is stored as the selected order before the request, so it stays stored even if
        // the request or a later step throws.
        appPrefs.saveSelectedOrder(item)
        "".plus(appPrefs.selectedOrder)

        // The request sends the plan's customer menu id and date range, and withSequenceNumber is
        // applied to the response before any item is touched.
        val response = ApiService.getInstance().getCustomerMenu(
            buildRequestParams(
                "customer_menu_id" to item.customerMenuId,
                "start_date" to item.startDate,
                "end_date" to item.endDate,
            )
        ).withSequenceNumber()

        response.deliveryDates?.forEach { DELIVERYDATE ->
            DELIVERYDATE.singleList?.forEach { single_list ->
                single_list.subDatesArray?.forEach { sub_date_array ->
                    sub_date_array.menu?.forEach { menu ->
                        menu?.isSelectedInView = menu?.defaultMenu == "1"
                        // Only default-selected items start with a quantity. For example,
                        // defaultMenu "1" with quantity "3" gives qtyIntZ 3, while defaultMenu "0"
                        // gives 0 whatever quantity holds.
                        menu?.qtyIntZ = if (menu?.isSelectedInView == true) {
                            menu.quantity.parseIntOrZero()
                        } else 0
                        menu?.isSelected = menu.isSelectedInView
                        // This links the item to the first sequence_quantity entry with the same
                        // sequence_order. It is null when there is no match or the list is null.
                        menu.seq = response.sequence_quantity?.firstOrNull { seq ->
                            seq.sequence_order == menu.sequence_order
                        }

                        // This links the item to the first group with the same group_id, or null
                        // when there is none.
                        menu.group = response.groups?.firstOrNull { group ->
                            group.group_id == menu.group_id
                        }
                    }

                    // Each item's position is the index of its sequence order among the menu's sequence orders
                    val sequences =
                        sub_date_array.menu?.map { it.sequence_order }?.distinct()
                    // For example, sequence orders [2,1,2,3] give distinct [2,1,3] and indices
                    // 0,1,0,2.
                    sub_date_array.menu?.forEach { menu ->
                        menu.sequence_order_index =
                            sequences?.indexOf(menu.sequence_order)
                    }
                    // Sorting by that index puts items with equal sequence order together in
                    // first-appearance order, so [2,1,2,3] becomes [2,2,1,3]. Because sortedWith
                    // is stable, items with equal index keep their relative order.
                    sub_date_array.menu =
                        sub_date_array.menu?.sortedWith(SequenceIndexComparator())
                }
            }
        }

        // This pass runs only after every qtyIntZ is final, so oldQty holds each item's starting
        // quantity for later comparison.
        response.deliveryDates?.forEach { deliveryDate ->
            deliveryDate.singleList?.forEach { singleList ->
                singleList.subDatesArray?.forEach { subDatesArrayItem ->
                    subDatesArrayItem.menu?.forEach { menuItem ->
                        menuItem.oldQty = menuItem.qtyIntZ
                    }
                }
            }
        }

        // Report items whose group or sequence does not match their own ids
        response.deliveryDates?.forEach { delivery_date ->
            delivery_date.singleList?.forEach { singleList ->
                singleList.subDatesArray?.forEach { subDatesArrayItem ->
                    subDatesArrayItem.menu?.forEach { menuItem ->
                        if (menuItem.group?.group_id != menuItem.group_id ||
                            menuItem.seq?.group_id != menuItem.group_id ||
                            menuItem.seq?.sequence_order != menuItem.sequence_order
                        ) {
                            // A null seq or group counts as a mismatch whenever the item's own id
                            // is non-null.
                            println("error ${menuItem.id}")
                        }

                        // This line is printed for every item, matched or not.
                        println(
                            "${menuItem.id} " +
                                    menuItem.group?.group_id + " " +
                                    menuItem.seq?.group_id + "  " +
                                    menuItem.group_id + " " +
                                    menuItem.seq?.sequence_order + " " +
                                    menuItem.sequence_order + " "
                        )
                    }
                }
            }
        }


        // This pass repeats the check and also compares the item's recipeTypeId with its sequence
        // entry's.
        response.deliveryDates?.forEach { delivery_date ->
            delivery_date.singleList?.forEach { singleList ->
                singleList.subDatesArray?.forEach { subDatesArrayItem ->
                    subDatesArrayItem.menu?.forEach { menuItem ->
                        if (menuItem.group?.group_id != menuItem.group_id ||
                            menuItem.seq?.group_id != menuItem.group_id ||
                            menuItem.seq?.sequence_order != menuItem.sequence_order ||
                            menuItem.recipeTypeId != menuItem.seq?.recipeTypeId
                        ) {
                            println("error ${menuItem.id}")
                        }
                    }
                }
            }
        }

        // get(0) throws on any empty list along this path. The exception is caught below, so
        // navigation is skipped.
        val DATE_MENU =
            response.deliveryDates?.get(0)?.singleList?.get(0)?.subDatesArray?.get(0)

        // is1Day is true only when subscription equals "10".
        val bundle = BundleUtils.createBundle(
            "is1Day" to (item.subscription == "10"),
            "start_date" to item.startDate,
            "end_date" to item.endDate,
            "noOfSnacks" to item.noOfSnacks.parseIntOrZero(),
            "noOfMeals" to item.noOfMeals.parseIntOrZero(),
            "plan" to item,
            "ResponseDELIVERYMENU" to response,
            "DATE_MENU" to DATE_MENU,
            "sequence_quantity_list" to response.sequence_quantity,
            "group" to response.groups,
            "protein_list" to response.protein_list,
            "carb_list" to response.carb_list,
            "subscription_type_id" to item.subscription,
            "isMyPlanEdit" to true,
            "type" to item.subscription,
            "restaurant_id" to item.restaurantId,
            "sub_plan" to item.planId,
            "portion_id" to item.portion_id,
            "portion_value" to item.portion_value,
            "plan_id" to item.planId,
            "meat_source_type" to item.meat_source_type,
            "meat_source_price" to item.meat_source_price
        )

        myPlansFragment.findNavController().navigate(R.id.deliveryMenuEditFragment, bundle)
        // The dialog is dismissed right after navigation is requested.
        myPlansFragment.progressDialog?.dismiss()

    } catch (e: Exception) {
        // Every exception, including coroutine cancellation, ends up here: it is printed and no
        // navigation happens.
        e.printStackTrace()
    }
    // This dismiss runs on both the success path and the failure path.
    myPlansFragment.progressDialog?.dismiss()
}

/** Launch block for [editMenuCoroutine]: opens the menu of [item] for editing. */
class EditMenuTask(
    private val fragment: MyPlansFragment,
    private val item: PlanDetailsItem,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call simply runs editMenuCoroutine for the stored
     * fragment and item.
     */
    override suspend fun invoke(scope: CoroutineScope) = editMenuCoroutine(fragment, item)
}
