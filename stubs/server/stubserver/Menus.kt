// Part of the backend stand-in (see BackendServer.kt): orders (subscriptions) and the menus of their days.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt

/** One chosen recipe of a day. */
class Pick(val recipeId: String, val quantity: Int, val carbId: String?, val proteinId: String?)

/** A subscription: made by getCustomerMenuId, menus saved by saveSubscription, booked by addBooking, paid by the gateway. */
class Order(
    val orderId: String,
    val customerMenuId: String,
    val customerId: String,
    val plan: JsonObject,
    val type: JsonObject,
    val portionId: String,
    val mealPlanId: String?,
    val fridayOnThursday: Boolean,
    val likes: String?,
    val dislikes: String?,
) {
    /** The menu days, in order. */
    val dates = ArrayList<LocalDate>()
    /** Chosen recipes per menu day; a day without an entry gets the chef's defaults. */
    val picks = HashMap<LocalDate, List<Pick>>()
    /** Fridays whose meals come with Thursday's delivery. */
    val fridayOnThursdayDates = HashSet<LocalDate>()
    /** Menus saved: the order waits in the basket until paid. */
    var saved = false
    /** What addBooking and editMissingOrder sent: address, times, amounts, coupon, extras. */
    var booking = JsonObject()
    var address: JsonObject? = null
    val addressByDate = HashMap<LocalDate, JsonObject>()
    var pausedFrom: LocalDate? = null
    var heldDays = 0
    var pauses = 0
    var rating: String? = null
    var textAllergies: String? = null
    var textLikes: String? = null
    val randomOrderId get() = "MB$orderId"
    val restaurantId: String get() = plan.s("restaurant_id")!!
}

class Menus(private val s: BackendServer) {
    private val catalogue get() = s.catalogue

    /** The recipes a sequence offers on [date]: its pool (the listed recipes, else all of its type) turned by the date. */
    fun options(seq: JsonObject, index: Int, date: LocalDate): List<JsonObject> {
        val pool = seq.strings("recipes").ifEmpty {
            catalogue.seed.objects("recipes").filter { it.s("recipe_type_id") == seq.s("recipe_type_id") }.map { it.s("recipe_id")!! }
        }
        val shift = ((date.toEpochDay() + index) % pool.size).toInt()
        return (0 until minOf(seq.s("options")!!.toInt(), pool.size)).map { catalogue.recipe(pool[(shift + it) % pool.size])!! }
    }

    /** The chef's choice for a day: the first options of each sequence, up to its quantity. */
    fun defaults(plan: JsonObject, date: LocalDate): List<Pick> = plan.objects("sequences").flatMapIndexed { i, seq ->
        val offered = options(seq, i, date)
        val quantity = seq.s("quantity")!!.toInt()
        offered.take(quantity).mapIndexed { k, r ->
            // One of each; what the options can't cover goes on the first.
            Pick(r.s("recipe_id")!!, if (k == 0) quantity - minOf(quantity, offered.size) + 1 else 1, r.s("default_carb_id"), r.s("default_protein_id"))
        }
    }

    /** Picks of a day sent by the app ({id, quantity, carb_id, portein_id}), kept when the recipe is on that day's menu. */
    fun readPicks(plan: JsonObject, date: LocalDate, recipes: JsonArray?): List<Pick> {
        val offered = plan.objects("sequences").flatMapIndexed { i, seq -> options(seq, i, date) }.map { it.s("recipe_id") }
        return recipes.orEmpty().map { it.asJsonObject }
            .filter { it.s("id") in offered && (it.s("quantity")?.toDoubleOrNull() ?: 0.0) > 0 }
            .map { Pick(it.s("id")!!, it.s("quantity")!!.toDouble().toInt(), it.s("carb_id").takeUnless { id -> id == "0" }, it.s("portein_id").takeUnless { id -> id == "0" }) }
    }

    private fun JsonArray?.orEmpty() = this?.toList() ?: emptyList()

    fun dayName(c: BackendServer.Call, date: LocalDate): String =
        date.dayOfWeek.getDisplayName(TextStyle.FULL, if (c.arabic) Locale("ar") else Locale.ENGLISH)

    private fun menuItem(c: BackendServer.Call, plan: JsonObject, seq: JsonObject, index: Int, recipe: JsonObject, date: LocalDate,
                         pick: Pick?, portionValue: String, fridayOnThursday: Boolean): JsonObject {
        val id = recipe.s("recipe_id")!!
        val type = catalogue.recipeType(recipe.s("recipe_type_id"))
        return s.obj(
            "id" to id,
            "menu_id" to "${date.toEpochDay()}$id",
            "recipe_id" to id,
            "recipe_type_id" to recipe.s("recipe_type_id"),
            "type_name" to c.text(type),
            "side_name" to "",
            "recipe_name" to c.text(recipe),
            "description" to c.text(recipe, "description"),
            "image" to "catalog/recipes/$id.jpg",
            "thumbnail" to "catalog/recipes/thumbs/$id.jpg",
            "recipe_category_id" to recipe.s("recipe_type_id"),
            "recipe_category_image" to type?.s("image"),
            "sequence_order" to (index + 1).toString(),
            "calories" to (recipe.s("calories")!!.toDouble() * portionValue.toDouble()).roundToInt().toString(),
            "default_menu" to if (pick != null) "1" else "0",
            "quantity" to (pick?.quantity ?: 0).toString(),
            "max_quantity" to seq.s("quantity"),
            "spice_level" to "0",
            "portion_value" to portionValue,
            "group_id" to (seq.s("group_id") ?: "0"),
            "default_carb_id" to (recipe.s("default_carb_id") ?: "0"),
            "default_protein_id" to (recipe.s("default_protein_id") ?: "0"),
            "carb_id" to (pick?.carbId ?: recipe.s("default_carb_id") ?: "0"),
            "portein_id" to (pick?.proteinId ?: recipe.s("default_protein_id") ?: "0"),
            "package_id" to "0",
            "package_name" to "",
            "friday_on_thursday" to if (fridayOnThursday) "1" else "0",
            "snack" to if (catalogue.isSnack(recipe.s("recipe_type_id"))) "1" else "0",
        )
    }

    /**
     * One menu day (the app's SubDatesArrayItem): every option of every sequence, the picked ones
     * marked default_menu "1" with their quantity. [picks] null means the chef's defaults.
     * With [onlyPicked], only the picked recipes are listed.
     */
    fun day(c: BackendServer.Call, plan: JsonObject, portionId: String?, date: LocalDate, dayNumber: Int, week: Int,
            picks: List<Pick>?, selected: Boolean, fridayOnThursday: Boolean, onlyPicked: Boolean = false): JsonObject {
        val chosen = picks ?: defaults(plan, date)
        val portionValue = catalogue.portion(catalogue.portionOf(plan, portionId))!!.s("portion_value")!!
        val menu = JsonArray()
        var calories = 0.0
        plan.objects("sequences").forEachIndexed { i, seq ->
            val offered = options(seq, i, date)
            // The day's target: the richest choice the sequence allows.
            calories += offered.maxOf { it.s("calories")!!.toDouble() } * seq.s("quantity")!!.toInt()
            for (recipe in offered) {
                val pick = chosen.firstOrNull { it.recipeId == recipe.s("recipe_id") }
                if (!onlyPicked || pick != null) menu.add(menuItem(c, plan, seq, i, recipe, date, pick, portionValue, fridayOnThursday))
            }
        }
        return s.obj(
            "date" to date.toString(),
            "dayCount" to dayNumber.toString(),
            "week" to week.toString(),
            "dayName" to dayName(c, date),
            "total_calories_count" to (calories * portionValue.toDouble()).roundToInt().toString(),
            "isSeleted" to if (selected) "Y" else "N",
            "menu" to menu,
            "status" to "1",
        )
    }

    fun sequences(c: BackendServer.Call, plan: JsonObject) = plan.objects("sequences").mapIndexed { i, seq ->
        s.obj(
            "plan_recipe_type_sequence_id" to "${plan.s("plan_id")}${i + 1}",
            "product_id" to plan.s("plan_id"),
            "recipe_type_id" to seq.s("recipe_type_id"),
            "type_name" to c.text(catalogue.recipeType(seq.s("recipe_type_id"))),
            "quantity" to seq.s("quantity"),
            "total_quantity" to seq.s("quantity"),
            "group_id" to (seq.s("group_id") ?: "0"),
            "sequence_order" to (i + 1).toString(),
            "mandatory" to "1",
            "enable_carb_protein" to (seq.s("enable_carb_protein") ?: "0"),
        )
    }

    /** The plan's boxes; each takes the quantities of its sequences. */
    fun groups(c: BackendServer.Call, plan: JsonObject) = plan.objects("groups").map { g ->
        s.obj(
            "plan_group_sequence_id" to "${plan.s("plan_id")}${g.s("group_id")}",
            "product_id" to plan.s("plan_id"),
            "group_id" to g.s("group_id"),
            "quantity" to plan.objects("sequences").filter { it.s("group_id") == g.s("group_id") }.sumOf { it.s("quantity")!!.toInt() }.toString(),
            "group_name" to c.text(g, "group_name"),
            "group_image" to g.s("group_image"),
            "hide_recipe_type" to "0",
        )
    }

    fun carbs(c: BackendServer.Call) = catalogue.seed.objects("carbs").map { s.obj("carb_id" to it.s("carb_id"), "carb_name" to c.text(it), "weight" to it.s("weight")) }

    fun proteins(c: BackendServer.Call) = catalogue.seed.objects("proteins").map { s.obj("portein_id" to it.s("portein_id"), "portein_name" to c.text(it), "weight" to it.s("weight")) }

    /** The parts every menu reply carries besides its days. */
    fun menuFields(c: BackendServer.Call, plan: JsonObject, type: JsonObject): Array<Pair<String, Any?>> {
        val settings = catalogue.settings
        return arrayOf(
            "sequence_quantity" to sequences(c, plan),
            "group_quantity" to groups(c, plan),
            "carb_list" to carbs(c),
            "portein_list" to proteins(c),
            "plandetails" to s.obj("hide_side_name" to "1", "hide_recipe_type" to "0"),
            "menuDescription" to c.text(settings, "menu_description"),
            "itemDescription" to c.text(settings, "item_description"),
            "6day_msg" to c.text(type, "6day_msg"),
        )
    }

    /**
     * A delivery menu (ResponseDELIVERYMENU): the menu days grouped by week (deliveryDates), each
     * delivery day (singleList) holding its menu days — a Friday sent with Thursday sits under
     * Thursday. For a new menu [order] is null: the chef's defaults, nothing selected yet. With
     * [markPicked] false no day is marked selected (isSeleted is the app's mark of a day edited).
     */
    fun deliveryMenu(c: BackendServer.Call, plan: JsonObject, type: JsonObject, portionId: String?, dates: List<LocalDate>,
                     order: Order?, fridayOnThursday: Set<LocalDate>, onlyPicked: Boolean = false, markPicked: Boolean = true): JsonObject {
        val weeks = JsonArray()
        dates.groupBy { ChronoUnit.DAYS.between(dates.first(), it) / 7 }.forEach { (week, days) ->
            val deliveries = LinkedHashMap<LocalDate, JsonArray>()
            for (date in days) {
                val fot = date in fridayOnThursday && date.dayOfWeek == DayOfWeek.FRIDAY
                val picks = order?.picks?.get(date)
                deliveries.getOrPut(if (fot) date.minusDays(1) else date) { JsonArray() }
                    .add(day(c, plan, portionId, date, dates.indexOf(date) + 1, week.toInt() + 1, picks, markPicked && picks != null, fot, onlyPicked))
            }
            val singles = deliveries.map { (main, subDates) ->
                val status = if (order != null && order.orderId in s.paid) catalogue.deliveryStatus(main) else "0"
                s.obj("mainDate" to main.toString(), "delivery_status" to status, "edit_status" to if (status == "0") "1" else "0", "subDatesArray" to subDates)
            }
            weeks.add(s.obj("singleList" to singles))
        }
        return s.ok(
            "message" to "",
            "deliveryDates" to weeks,
            "cutoff" to catalogue.settings.s("cutoff_hours"),
            "viewSelectedDescription" to c.text(catalogue.settings, "view_selected_description"),
            "friday_on_thursday_msg" to c.text(catalogue.settings, "friday_on_thursday_msg"),
            *menuFields(c, plan, type),
        )
    }

    /** The menu of an order, its days from start_date to end_date when the request names them. */
    fun orderMenu(c: BackendServer.Call, order: Order, onlyPicked: Boolean = false, markPicked: Boolean = true): JsonObject {
        val from = c.str("start_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
        val to = c.str("end_date")?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
        val dates = order.dates.filter { (from == null || it >= from) && (to == null || it <= to) }.ifEmpty { order.dates }
        return deliveryMenu(c, order.plan, order.type, order.portionId, dates, order, order.fridayOnThursdayDates, onlyPicked, markPicked)
    }
}
