// Part of the backend stand-in (see BackendServer.kt): the ordering flow — start dates, menus, saving the subscription, booking.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate

class OrderRoutes(private val s: BackendServer) {
    private val catalogue get() = s.catalogue
    /** The basket entry each customer last tapped (setPlanSelectionRaw). */
    private val basketSelection = HashMap<String, String>()

    private fun date(c: BackendServer.Call, name: String) = c.str(name)?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }

    /** The menu days of a new order of [plan] and [type] from [start]. */
    private fun schedule(plan: JsonObject, type: JsonObject, start: LocalDate, fridayOnThursday: Boolean) =
        catalogue.schedule(start, catalogue.menuDays(type), catalogue.offDays(plan, type, fridayOnThursday))

    private fun fridays(dates: List<LocalDate>, fridayOnThursday: Boolean) =
        if (fridayOnThursday) dates.filter { it.dayOfWeek == DayOfWeek.FRIDAY }.toSet() else emptySet()

    /** The reply to saveSubscription and updateSubscription (ResponseSaveSubSelectedMeals). */
    private fun savedReply(c: BackendServer.Call, order: Order, message: String): JsonObject {
        val menu = s.menus.orderMenu(c, order, onlyPicked = true)
        val selected = JsonArray()
        for (week in menu["deliveryDates"].asJsonArray) for (single in week.asJsonObject.objects("singleList"))
            for (day in single.objects("subDatesArray")) selected.add(s.obj("date" to day.s("date"), "recipes" to day["menu"]))
        val deliveries = order.dates.map { if (it in order.fridayOnThursdayDates) it.minusDays(1) else it }.toSet()
        return s.ok(
            "message" to message,
            "customer_menu_id" to order.customerMenuId,
            "order_id" to order.orderId,
            "total_menu_days" to order.dates.size.toString(),
            "total_delivery_days" to deliveries.size.toString(),
            "selectedDates" to selected,
            *s.menus.menuFields(c, order.plan, order.type),
        )
    }

    /** Stores the days of selectedDates that [order] still lets change; a day sent without recipes gets the chef's choice. */
    private fun storePicks(order: Order, selectedDates: JsonArray?) {
        for (entry in selectedDates?.map { it.asJsonObject }.orEmpty()) {
            val date = LocalDate.parse(entry.s("date"))
            if (date !in order.dates || !s.canChange(order, date)) continue
            val picks = s.menus.readPicks(order.plan, date, entry["recipes"]?.takeIf { it.isJsonArray }?.asJsonArray)
            order.picks[date] = picks.ifEmpty { s.menus.defaults(order.plan, date) }
        }
    }

    fun register() {
        s.route("getDeliveryDates") { c ->
            val plan = catalogue.plan(c.str("sub_plan"))
            val type = catalogue.type(c.str("type"))
            if (plan == null || type == null) s.fail("Please choose a plan and a duration")
            else {
                val launch = date(c, "launch_date")
                val from = maxOf(catalogue.firstOpenDay(), launch ?: LocalDate.MIN)
                val fot = c.str("friday_on_thursday") == "1"
                // A Friday sent with Thursday needs its Thursday open too.
                val dates = catalogue.schedule(from, 15, catalogue.offDays(plan, type, fot))
                    .filter { !(fot && it.dayOfWeek == DayOfWeek.FRIDAY && it.minusDays(1) < from) }.take(14)
                s.ok("message" to "", "deliveryDates" to dates.map { it.toString() }, "Counter" to catalogue.secondsToCutoff())
            }
        }
        s.route("getDeliveryMenu") { c ->
            val plan = catalogue.plan(c.str("sub_plan"))
            val type = catalogue.type(c.str("type"))
            if (plan == null || type == null) s.fail("Please choose a plan and a duration")
            else {
                val fot = c.str("friday_on_thursday") == "1"
                val dates = schedule(plan, type, date(c, "start_date") ?: catalogue.firstOpenDay(), fot)
                s.menus.deliveryMenu(c, plan, type, c.str("portion_id"), dates, null, fridays(dates, fot))
            }
        }
        s.route("getOneDayMenu") { c ->
            val plan = catalogue.plan(c.str("sub_plan"))
            val type = catalogue.type(c.str("type"))
            val date = date(c, "date")
            if (plan == null || type == null || date == null) s.fail("Please choose a plan, a duration and a day")
            else {
                val dates = schedule(plan, type, date(c, "start_date") ?: date, false)
                val index = dates.indexOf(date).coerceAtLeast(0)
                s.menus.day(c, plan, c.str("portion_id"), date, index + 1, index / 7 + 1, null, false, false)
            }
        }
        s.route("getCustomerMenuId") { c ->
            val account = c.account
            val plan = catalogue.plan(c.str("sub_plan"))
            val type = catalogue.type(c.str("type"))
            when {
                account == null -> s.fail("Please log in again")
                plan == null || type == null || type.s("subscription_type_id") !in plan.strings("subscription_types") ->
                    s.fail("This plan is not offered for this duration")
                else -> {
                    val fot = c.str("friday_on_thursday") == "1" && plan.s("show_friday_on_thursday") == "1"
                    val order = Order(s.newId(), s.newId(), account.customerId, plan, type,
                        catalogue.portionOf(plan, c.str("portion_id")), c.str("main_plan"), fot, c.str("likes_ids"), c.str("dislikes_ids"))
                    order.dates += schedule(plan, type, date(c, "start_date") ?: catalogue.firstOpenDay(), fot)
                    order.fridayOnThursdayDates += fridays(order.dates, fot)
                    // A plan without a menu has nothing to pick: it goes to the basket at once.
                    order.saved = plan.s("no_menu_status") == "1"
                    s.orders[order.orderId] = order
                    s.ok("message" to "", "customer_menu_id" to order.customerMenuId, "order_id" to order.orderId)
                }
            }
        }
        s.route("saveSubscription") { c ->
            val order = c.order
            if (order == null) s.noOrder(c)
            else {
                for (date in order.dates) order.picks[date] = s.menus.defaults(order.plan, date)
                storePicks(order, c.params["selectedDates"]?.takeIf { it.isJsonArray }?.asJsonArray)
                order.saved = true
                savedReply(c, order, "Your meals are saved")
            }
        }
        s.route("updateSubscription") { c ->
            val order = c.order
            if (order == null) s.noOrder(c)
            else {
                storePicks(order, c.params["selectedDates"]?.takeIf { it.isJsonArray }?.asJsonArray)
                savedReply(c, order, "Your menu is updated")
            }
        }
        s.route("updateFridayOnThursdayMenu") { c ->
            val order = c.order
            val date = date(c, "delivery_date")
            when {
                order == null -> s.noOrder(c)
                date == null || date !in order.dates -> s.fail("This day is not part of the plan")
                !s.canChange(order, date) -> s.fail("This day can no longer be changed")
                else -> {
                    if (c.str("friday_on_thursday") == "1") order.fridayOnThursdayDates += date else order.fridayOnThursdayDates -= date
                    val menu = c.params["subDateArrayItem"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("menu")
                    val recipes = JsonArray()
                    menu?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { recipes.add(it) }
                    s.menus.readPicks(order.plan, date, recipes).takeIf { it.isNotEmpty() }?.let { order.picks[date] = it }
                    s.ok("message" to "Your menu is updated")
                }
            }
        }
        s.route("getSelectedMenu") { c ->
            val order = c.order
            if (order == null) s.noOrder(c) else s.menus.orderMenu(c, order, onlyPicked = true)
        }
        s.route("getCustomerMenu") { c ->
            // A plan's menu opened for editing: no day is edited yet.
            val order = c.order
            if (order == null) s.noOrder(c) else s.menus.orderMenu(c, order, markPicked = false)
        }
        s.route("getMissingCustomerMenu") { c ->
            val order = c.order
            if (order == null) s.noOrder(c) else s.menus.orderMenu(c, order)
        }
        s.route("getMenuComplete") { c ->
            val order = c.order
            if (order == null) s.noOrder(c) else s.ok("menu_complete" to if (order.saved) "1" else "0")
        }
        s.route("addBooking") { c ->
            val order = c.order
            val addressId = c.str("address_id")?.takeIf { it.isNotBlank() }
            val address = addressId?.let { s.addresses[it] }
            when {
                order == null -> s.noOrder(c)
                order.orderId in s.paid -> s.fail("This order is already paid")
                addressId != null && address?.s("customer_id") != order.customerId -> s.fail("Please choose a delivery address")
                else -> {
                    order.booking = c.params.deepCopy()
                    if (address != null) order.address = address
                    order.textAllergies = c.str("text_allergies")
                    order.textLikes = c.str("text_likes")
                    s.ok("message" to "Your order is booked; please pay to confirm it",
                        "order_id" to order.orderId, "random_order_id" to order.randomOrderId)
                }
            }
        }
        s.route("editMissingOrder") { c ->
            val order = c.order
            when {
                order == null -> s.noOrder(c)
                order.orderId in s.paid -> s.fail("This order is already paid")
                else -> {
                    c.params.entrySet().forEach { (k, v) -> order.booking.add(k, v) }
                    s.ok("message" to "Your order is updated", "order_id" to order.orderId, "random_order_id" to order.randomOrderId)
                }
            }
        }
        s.route("setPlanSelectionRaw") { c ->
            // package_type_item_id is the basket entry: the order id.
            val account = c.account
            val order = s.orders[c.str("package_type_item_id")]
            if (account == null || order?.customerId != account.customerId) s.noOrder(c)
            else {
                basketSelection[account.customerId] = order.orderId
                s.ok("message" to "")
            }
        }
    }
}
