// Part of the backend stand-in (see BackendServer.kt): the catalogue read from seed.json, with its prices and delivery days.
package stubserver

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale

/** A string member, or null when absent; arrays and objects come back as their JSON text. */
fun JsonObject.s(key: String): String? =
    get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

/** The objects of an array member, empty when absent. */
fun JsonObject.objects(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

/** The strings of an array member, empty when absent. */
fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

fun money(value: Double): String = String.format(Locale.ENGLISH, "%.3f", value)

class Catalogue(val seed: JsonObject) {
    val settings: JsonObject = seed["settings"].asJsonObject
    val restaurants = seed.objects("restaurants")
    /** Every plan, each stamped with its restaurant_id. */
    val plans = restaurants.flatMap { r -> r.objects("plans").onEach { it.addProperty("restaurant_id", r.s("restaurant_id")) } }
    val masters = seed.objects("subscription_masters")
    /** Every subscription type, each stamped with its master's id. */
    val types = masters.flatMap { m -> m.objects("types").onEach { it.addProperty("subscription_master_id", m.s("subscription_master_id")) } }

    fun restaurant(id: String?) = restaurants.firstOrNull { it.s("restaurant_id") == id }
    fun plan(id: String?) = plans.firstOrNull { it.s("plan_id") == id }
    fun type(id: String?) = types.firstOrNull { it.s("subscription_type_id") == id }

    /** The entry of the seeded list [list] whose [key] is [id]. */
    fun find(list: String, key: String, id: String?) = seed.objects(list).firstOrNull { it.s(key) == id }

    fun portion(id: String?) = find("portions", "portion_id", id)
    fun recipe(id: String?) = find("recipes", "recipe_id", id)
    fun recipeType(id: String?) = find("recipe_types", "recipe_type_id", id)
    fun isSnack(recipeTypeId: String?) = recipeType(recipeTypeId)?.s("snack") == "1"

    /** Meals and snacks a day: the sequence quantities, split by snack types. */
    fun mealCount(plan: JsonObject) = plan.objects("sequences").filter { !isSnack(it.s("recipe_type_id")) }.sumOf { it.s("quantity")!!.toInt() }
    fun snackCount(plan: JsonObject) = plan.objects("sequences").filter { isSnack(it.s("recipe_type_id")) }.sumOf { it.s("quantity")!!.toInt() }

    /** The portion the plan is sold in: [portionId] when the plan has it, else its first. */
    fun portionOf(plan: JsonObject, portionId: String?) = plan.strings("portions").let { if (portionId in it) portionId!! else it.first() }

    /** Price of [plan] for [type] in a portion: (price after the type's discount, price before). */
    fun price(plan: JsonObject, type: JsonObject, portionId: String?): Pair<String, String> {
        val daily = plan["day_price"].asJsonObject.s(portionOf(plan, portionId))!!.toDouble()
        val full = daily * type.s("no_of_days")!!.toInt()
        val discount = type.s("discount_percentage")!!.toDouble()
        return money(full * (100 - discount) / 100) to money(full)
    }

    /** Menu days of an order: the type's days plus its free additional days. */
    fun menuDays(type: JsonObject) = type.s("no_of_days")!!.toInt() + type.s("additional_days")!!.toInt()

    fun offDays(plan: JsonObject, type: JsonObject, fridayOnThursday: Boolean): Set<DayOfWeek> {
        val names = plan.strings("off_days") + type.strings("off_days")
        val days = names.map { DayOfWeek.valueOf(it.uppercase(Locale.ENGLISH)) }.toMutableSet()
        // Friday's meals can ride with Thursday's delivery, where the plan offers it.
        if (fridayOnThursday && plan.s("show_friday_on_thursday") == "1") days -= DayOfWeek.FRIDAY
        return days
    }

    /** [count] menu days from [from] on, skipping [off] days. */
    fun schedule(from: LocalDate, count: Int, off: Set<DayOfWeek>): List<LocalDate> =
        generateSequence(from) { it.plusDays(1) }.filter { it.dayOfWeek !in off }.take(count).toList()

    private val cutoffTime: LocalTime get() = LocalTime.parse(settings.s("cutoff_time"))
    private val leadDays: Long get() = settings.s("cutoff_hours")!!.toLong() / 24

    /**
     * The first day whose menu can still be ordered or changed: the lead time after today while
     * today's cutoff time hasn't passed, a day later once it has.
     */
    fun firstOpenDay(now: LocalDateTime = LocalDateTime.now()): LocalDate =
        now.toLocalDate().plusDays(leadDays + if (now.toLocalTime() < cutoffTime) 0 else 1)

    /** Seconds left until the next cutoff time. */
    fun secondsToCutoff(now: LocalDateTime = LocalDateTime.now()): Long {
        val today = now.toLocalDate().atTime(cutoffTime)
        return Duration.between(now, if (now < today) today else today.plusDays(1)).seconds
    }

    /** "0" open for changes, "1" locked (inside the cutoff), "2" delivered or out for delivery. */
    fun deliveryStatus(date: LocalDate): String = when {
        date <= LocalDate.now() -> "2"
        date < firstOpenDay() -> "1"
        else -> "0"
    }

    fun delivers(restaurant: JsonObject, deliveryGovernateId: String?) =
        deliveryGovernateId.isNullOrBlank() || deliveryGovernateId in restaurant.strings("governorates")
}
