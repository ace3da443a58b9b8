/*
 * Loads a subscription's delivery dates and one day's menu from the API, with request parameters
 * taken from the calling fragment's arguments. loadDates fetches the date list and tags it with
 * sequence numbers. loadMenuOfADate then fills one date in place: it copies in that day's menu and
 * orders items by the first appearance of their sequence order. It also links each item to the
 * sequence quantity, group and fallback carb and protein from the earlier date response. The
 * object at the end exposes both loads as plain functions that take the fragment.
 */
package app.orderflow

import androidx.fragment.app.Fragment
import app.helpers.ViewUtils
import app.helpers.parseIntOrZero
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.withSequenceNumber

suspend fun Fragment.loadDates(startDate: String?): ResponseDELIVERYMENU {
    val service = ApiService.getInstance()
    val params = buildRequestParams(
        "type" to arguments?.getString("subscription_type_id")
        , "start_date" to startDate
        , "restaurant_id" to arguments?.getString("restaurant_id")
        , "sub_plan" to arguments?.getString("plan_id")
        , "portion_id" to arguments?.getString("portion_id")
        , "portion_value" to arguments?.getString("portion_value")
        , "portion_value" to arguments?.getString("portion_value")
        , "friday_on_thursday" to arguments?.getString("friday_on_thursday").orEmpty()
    )
    // launch_date is sent only when launch_date_status is exactly "1"; any other value, or a
    // missing argument, omits it.
    if (arguments?.getString("launch_date_status") == "1") {
        params.addProperty("launch_date", arguments?.getString("launch_date"))
    }
    return service.getDeliveryMenu(params)
        .withSequenceNumber()
}


suspend fun Fragment.loadMenuOfADate(
    subDate: SubDatesArrayItem,
    menuData: ResponseDELIVERYMENU?,
    startDate: String?
): SubDatesArrayItem {
    val service = ApiService.getInstance()
    // Here start_date always comes from the arguments, while the startDate parameter, when
    // non-null, replaces only the requested date.
    val params = buildRequestParams(
        "type" to arguments?.getString("subscription_type_id")
        , "start_date" to arguments?.getString("start_date")
        , "restaurant_id" to arguments?.getString("restaurant_id")
        , "sub_plan" to arguments?.getString("plan_id")
        , "portion_id" to arguments?.getString("portion_id")
        , "portion_value" to arguments?.getString("portion_value")
        , "date" to (startDate ?: subDate.date)
    )
    val subDateWithMenu = service.getOneDayMenu(params)
    subDate.menu = subDateWithMenu.menu
    subDate.week = subDateWithMenu.week
    subDate.isSeleted = subDateWithMenu.isSeleted
    // Set even when the response menu is null, so the date counts as loaded either way.
    subDate.isMenuLoaded = true
    // Index each item by its distinct sequence order, then sort by that index
    val keys = subDate.menu?.map { it.sequence_order }?.toSet()?.toList()
    // toSet keeps first-appearance order, so sequence orders [3, 1, 3, 2] get indexes [0, 1, 0,
    // 2]. The stable sort then groups equal orders in that first-seen order.
    subDate.menu?.forEach { it.sequence_order_index = keys?.indexOf(it.sequence_order) }
    subDate.menu = subDate.menu?.sortedWith(Comparator { first, second ->
        compareValues(first.sequence_order_index, second.sequence_order_index)
    })
    subDate.menu?.forEach {
        val seq = menuData?.sequence_quantity
            ?.firstOrNull { e -> e.sequence_order == it.sequence_order }
        it.seq = seq
        // Falls back to matching by recipe type when no sequence quantity shares the item's
        // sequence order.
        if (it.seq == null) {
            it.seq = menuData?.sequence_quantity
                ?.firstOrNull { e -> e.recipeTypeId == it.recipeTypeId }
        }
        it.group = menuData?.groups?.firstOrNull { e ->
            e.group_id == it.group_id
        }
    }
    // Without a usable default, fall back to the first carb / protein offered
    subDate.menu?.forEach {
        // Only items whose matched sequence quantity enables carb/protein get ids assigned; other
        // items keep their current values.
        if ((it.seq)?.enable_carb_protein == "1") {
            it.carb_id = it.___default_carb_id
            it.portein_id = it.___default_protein_id
            // An id that parses to zero or less counts as missing and is replaced by the first
            // listed carb, or by null if the list is empty or absent.
            if ((it.carb_id).parseIntOrZero() <= 0) {
                it.carb_id = menuData?.carb_list?.firstOrNull()?.carb_id
            }
            if ((it.portein_id).parseIntOrZero() <= 0) {
                it.portein_id = menuData?.protein_list?.firstOrNull()?.portein_id
            }
        }
    }
    return subDate
}

/**
 * The two loads above in the shape their callers use: the fragment whose arguments describe the
 * order passed first.
 */
object OrderFlowHelper {
    suspend fun loadDates(fragment: Fragment, startDate: String?): ResponseDELIVERYMENU =
        fragment.loadDates(startDate)

    suspend fun loadMenuOfADate(
        fragment: Fragment,
        subDate: SubDatesArrayItem,
        menuData: ResponseDELIVERYMENU?,
        startDate: String?
    ): SubDatesArrayItem = fragment.loadMenuOfADate(subDate, menuData, startDate)
}
