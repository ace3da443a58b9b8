// Part of the backend stand-in (see BackendServer.kt): the user's plans — basket, my plans, pause and resume, ratings, order notes.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate

class PlanRoutes(private val s: BackendServer) {
    private val catalogue get() = s.catalogue

    private fun isPaid(order: Order) = order.orderId in s.paid

    private fun completed(order: Order) =
        isPaid(order) && order.pausedFrom == null && (order.dates.lastOrNull()?.let { it < LocalDate.now() } ?: true)

    private fun offDays(order: Order) = catalogue.offDays(order.plan, order.type, order.fridayOnThursday)

    /** One plan of the user as the app's PlanDetailsItem. */
    fun planDetails(c: BackendServer.Call, order: Order): JsonObject {
        val plan = order.plan
        val restaurant = catalogue.restaurant(order.restaurantId)!!
        val booking = order.booking
        fun booked(key: String, otherwise: String = "") = booking.s(key)?.takeIf { it.isNotBlank() } ?: otherwise
        val today = LocalDate.now()
        val firstOpen = catalogue.firstOpenDay()
        val nextDates =
            if (order.pausedFrom != null) catalogue.schedule(firstOpen, 14, offDays(order))
            else order.dates.filter { it >= firstOpen }
        val country = catalogue.seed.objects("countries").first()
        val preferred = catalogue.settings["tax_and_delivery"].asJsonObject.objects("preffered_delivery")
            .firstOrNull { it.s("preffered_delivery") == booking.s("preffered_delivery") }
        val extras = booking["extras"]?.takeIf { it.isJsonArray }?.asJsonArray?.mapIndexed { i, e ->
            val extra = e.asJsonObject
            val snack = catalogue.find("snacks", "snacks_id", extra.s("snacks_id"))
            s.obj(
                "order_extras_id" to "${order.orderId}${i + 1}", "order_id" to order.orderId, "snacks_id" to extra.s("snacks_id"),
                "delivery_day_status" to extra.s("delivery_day_status"), "snack_unit_price" to extra.s("snack_unit_price"),
                "snack_price" to extra.s("snack_price"), "snack_name" to (c.text(snack) ?: ""), "snack_image" to (snack?.s("image") ?: ""),
            )
        } ?: emptyList()
        val deliveries = order.dates.map { if (it in order.fridayOnThursdayDates) it.minusDays(1) else it }.toSet()
        return s.obj(
            "order_id" to order.orderId,
            "random_order_id" to order.randomOrderId,
            "customer_menu_id" to order.customerMenuId,
            "package_type_item_id" to order.orderId,
            "plan_id" to plan.s("plan_id"),
            "restaurant_id" to order.restaurantId,
            "restaurant_name" to c.text(restaurant),
            "meal_plan_name" to c.text(catalogue.find("meal_plans", "meal_plan_id", order.mealPlanId ?: plan.s("meal_plan_id"))),
            "cplan_name" to c.text(plan),
            "plan_image" to plan.s("plan_image"),
            "subscription" to order.type.s("subscription_type_id"),
            "subscription_type_name" to c.text(order.type),
            // A plan paused before its first day holds every day: it starts where it was paused.
            "start_date" to (order.dates.firstOrNull() ?: order.pausedFrom)?.toString(),
            "end_date" to order.dates.lastOrNull()?.toString(),
            "start_time" to booked("start_time"),
            "end_time" to booked("end_time"),
            "no_of_meals" to catalogue.mealCount(plan).toString(),
            "no_of_snacks" to catalogue.snackCount(plan).toString(),
            "total_delivery_days" to deliveries.size.toString(),
            "additional_days" to order.type.s("additional_days"),
            "portion_id" to order.portionId,
            "portion_value" to catalogue.portion(order.portionId)?.s("portion_value"),
            "meat_source_type" to booked("meat_source_type", "0"),
            "meat_source_price" to booked("meat_source_price", "0"),
            "fixed_status" to plan.s("fixed_status"),
            "no_menu_status" to plan.s("no_menu_status"),
            "menu_complete" to if (order.saved) "1" else "0",
            "completion_status" to if (completed(order)) "1" else "0",
            "edit_status" to if (isPaid(order) && order.pausedFrom == null && order.dates.any { catalogue.deliveryStatus(it) == "0" }) "1" else "0",
            "pause_status" to if (order.pausedFrom != null) "1" else "0",
            "pause_count_exceed" to if (order.pauses >= catalogue.settings.s("max_pauses")!!.toInt()) "1" else "0",
            // A paused plan's next delivery is the first day it can resume on.
            "nextdelivery_date" to ((if (order.pausedFrom != null) nextDates.firstOrNull() else order.dates.firstOrNull { it >= today })?.toString() ?: ""),
            "nextdelivery_dates" to nextDates.map { it.toString() },
            "cutoff" to catalogue.settings.s("cutoff_hours"),
            "cutoffText" to c.text(catalogue.settings, "cutoff_text"),
            "address_data" to (order.address ?: ""),
            "address" to (order.address?.let { addressText(it) } ?: ""),
            "phone" to restaurant.s("phone"),
            "ui_code" to country.s("ui_code"),
            "fresh_desk_status" to restaurant.s("fresh_desk_status"),
            "fresh_desk_id" to restaurant.s("fresh_desk_id"),
            "freshdesk_numbers" to restaurant["freshdesk_numbers"],
            // A running paid plan can be tracked on the delivery company's page (served here: "track").
            "tracking_url" to if (isPaid(order) && !completed(order)) "${s.baseUrl}track?order_id=${order.orderId}" else "",
            "rate" to (order.rating ?: "0"),
            "order_extras" to extras,
            "symbol_left" to country.s("symbol_left"),
            "symbol_right" to country.s("symbol_right"),
            "plan_cost" to booked("plan_cost", catalogue.price(plan, order.type, order.portionId).first),
            "snack_price" to booked("snack_price", "0"),
            "price" to booked("price", catalogue.price(plan, order.type, order.portionId).first),
            "coupon_code" to booked("coupon_code"),
            "coupon_discount_amount" to booked("coupon_discount_amount", "0"),
            "coupon_discount_p" to booked("coupon_discount_p"),
            "coupon_discount_type" to booked("coupon_discount_type"),
            "delivery_charge" to booked("delivery_charge", "0"),
            "delivery_charge_available" to booked("delivery_charge_available", "1"),
            "delivery_charge_type" to booked("delivery_charge_type"),
            "cc_fee" to booked("cc_fee", "0"),
            "cc_fee_available" to booked("cc_fee_available", "0"),
            "cc_percentage" to catalogue.settings["tax_and_delivery"].asJsonObject.s("cc_percentage"),
            "preffered_delivery" to booked("preffered_delivery"),
            "preffered_delivery_name" to (c.text(preferred) ?: ""),
            "no_cuttlery" to booked("no_cuttlery", "0"),
            "friday_on_thursday" to if (order.fridayOnThursday) "1" else "0",
            "show_friday_on_thursday" to plan.s("show_friday_on_thursday"),
            "show_terms_condition" to restaurant.s("show_terms_condition"),
            "terms_conditions" to restaurant.s("terms_conditions"),
            "text_likes" to (order.textLikes ?: ""),
            "text_allergic" to (order.textAllergies ?: ""),
        )
    }

    private fun ordersOf(c: BackendServer.Call) = s.orders.values.filter { it.customerId == c.account?.customerId }.reversed()

    /** Checks a resume date; the error, or null when [date] will do. */
    private fun resumeProblem(order: Order, date: LocalDate?) = when {
        order.pausedFrom == null -> "This plan is not paused"
        date == null -> "Please choose a day"
        date < catalogue.firstOpenDay() -> "Please choose a day after the next ${catalogue.settings.s("cutoff_hours")} hours"
        date.dayOfWeek in offDays(order) -> "The plan has no delivery on this day"
        else -> null
    }

    fun register() {
        s.route("getActivePlan") { c ->
            if (c.account == null) s.fail("Please log in again")
            else s.ok(
                "message" to "",
                "plan_details" to ordersOf(c).filter { it.saved && !isPaid(it) }.map { planDetails(c, it) },
                "missingDescription" to c.text(catalogue.settings, "missing_description"),
            )
        }
        s.route("getActivePlanDetails") { c ->
            // A bare list: the running paid plans.
            val list = JsonArray()
            ordersOf(c).filter { isPaid(it) && !completed(it) }.forEach { list.add(planDetails(c, it)) }
            list
        }
        s.route("getMyPlan") { c ->
            if (c.account == null) s.fail("Please log in again")
            else {
                val size = catalogue.settings.s("page_size")!!.toInt()
                val paidOrders = ordersOf(c).filter { isPaid(it) }
                val page = c.str("page")?.toIntOrNull()
                val limit = c.str("limit")?.toIntOrNull()
                val list = when {
                    page != null -> paidOrders.drop((page - 1) * size).take(size)
                    limit != null -> paidOrders.take(limit * size)
                    // Without paging (home): the finished plans still waiting for a rating.
                    else -> paidOrders.filter { completed(it) && it.rating == null }
                }
                s.ok("message" to "", "plan_details" to list.map { planDetails(c, it) })
            }
        }
        s.route("getMyPlanDetails") { c ->
            val order = c.order
            if (order == null) s.noOrder(c)
            else s.ok("message" to "", "plan_details" to planDetails(c, order), "cutoffText" to c.text(catalogue.settings, "cutoff_text"))
        }
        s.route("getOrderDetailsWithMenu") { c ->
            val order = c.order
            if (order == null) s.noOrder(c)
            else s.ok(
                "message" to "",
                "payment_status" to if (isPaid(order)) "paid" else "unpaid",
                "plan_details" to planDetails(c, order),
                "menu" to s.menus.orderMenu(c, order, onlyPicked = true)["deliveryDates"],
                "delivery_addresses" to order.addressByDate.entries.sortedBy { it.key }
                    .map { s.obj("date" to it.key.toString(), "address_data" to it.value) },
            )
        }
        s.route("pauseSubscription") { c ->
            val order = c.order
            val date = c.str("pause_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
            when {
                order == null -> s.noOrder(c)
                !isPaid(order) -> s.fail("Only a paid plan can be paused")
                order.pausedFrom != null -> s.fail("This plan is already paused")
                order.pauses >= catalogue.settings.s("max_pauses")!!.toInt() -> s.fail("This plan can't be paused again")
                date == null || date < catalogue.firstOpenDay() -> s.fail("Please choose a day after the next ${catalogue.settings.s("cutoff_hours")} hours")
                order.dates.none { it >= date } -> s.fail("The plan has no deliveries left after this day")
                else -> {
                    val held = order.dates.filter { it >= date }
                    order.dates.removeAll(held)
                    held.forEach { order.picks.remove(it); order.addressByDate.remove(it) }
                    order.heldDays = held.size
                    order.pausedFrom = date
                    order.pauses++
                    s.ok("message" to "Your plan is paused from $date. ${held.size} days are kept for when you resume.")
                }
            }
        }
        s.route("preResume") { c ->
            val order = c.order
            val date = c.str("resume_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
            val problem = order?.let { resumeProblem(it, date) }
            when {
                order == null -> s.noOrder(c)
                problem != null -> s.fail(problem)
                else -> {
                    val end = catalogue.schedule(date!!, order.heldDays, offDays(order)).last()
                    s.ok("message" to "Your plan resumes on $date and now ends on $end.")
                }
            }
        }
        s.route("resumeSubscription") { c ->
            val order = c.order
            val date = c.str("resume_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
            val problem = order?.let { resumeProblem(it, date) }
            when {
                order == null -> s.noOrder(c)
                problem != null -> s.fail(problem)
                else -> {
                    val resumed = catalogue.schedule(date!!, order.heldDays, offDays(order))
                    order.dates += resumed
                    if (order.fridayOnThursday) order.fridayOnThursdayDates += resumed.filter { it.dayOfWeek == DayOfWeek.FRIDAY }
                    order.heldDays = 0
                    order.pausedFrom = null
                    s.ok("message" to "Your plan resumes on $date and ends on ${order.dates.last()}.")
                }
            }
        }
        s.route("track") { c ->
            // The tracking web page of an order: where its next delivery stands.
            val order = s.orders[c.str("order_id")]
            val next = order?.dates?.firstOrNull { it >= LocalDate.now() }
            BackendServer.Page(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Track order</title></head><body>" +
                    if (order == null) "<p>No such order.</p></body></html>"
                    else "<h2>Order ${order.randomOrderId}</h2><p>Next delivery: ${next ?: "none"}</p>" +
                        "<p>Status: ${if (next == null) "Delivered" else if (catalogue.deliveryStatus(next) == "2") "Out for delivery" else "Preparing"}</p>" +
                        "<p>To: ${order.address?.let { addressText(it) } ?: ""}</p></body></html>"
            )
        }
        s.route("addRating") { c ->
            val order = c.order
            val rating = c.str("rating_point")?.toDoubleOrNull()
            when {
                order == null -> s.noOrder(c)
                rating == null || rating < 1 || rating > 5 -> s.fail("Please choose a rating")
                else -> {
                    order.rating = c.str("rating_point")
                    s.ok("message" to "Thank you for rating your plan")
                }
            }
        }
        s.route("editOrderLogs") { c ->
            val order = c.order
            if (order == null) s.noOrder(c)
            else {
                order.textAllergies = c.str("text_allergies")
                order.textLikes = c.str("text_likes")
                s.ok("message" to "Your notes are saved")
            }
        }
    }
}
