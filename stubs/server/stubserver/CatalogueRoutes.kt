// Part of the backend stand-in (see BackendServer.kt): the catalogue — delivery areas, banners, restaurants and plans, favourites, the lists of the order screens, prices, promo codes.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class CatalogueRoutes(private val s: BackendServer) {
    private val catalogue get() = s.catalogue
    /** Favourite plans per customer, each as "plan_id:subscription_type_id". */
    private val favourites = HashMap<String, MutableSet<String>>()

    private fun favouritesOf(c: BackendServer.Call) = c.account?.let { favourites.getOrPut(it.customerId) { mutableSetOf() } } ?: mutableSetOf()

    /** Seeded entries of [list] with "name" in the request's language and the [keys] copied. */
    private fun named(c: BackendServer.Call, list: List<JsonObject>, vararg keys: String) =
        list.map { o -> s.obj("name" to c.text(o), *keys.map { it to o.s(it) }.toTypedArray()) }

    private fun portions(c: BackendServer.Call, plan: JsonObject, type: JsonObject) = plan.strings("portions").map { id ->
        val portion = catalogue.portion(id)!!
        val (price, old) = catalogue.price(plan, type, id)
        s.obj("portion_id" to id, "portion_name" to c.text(portion), "portion_value" to portion.s("portion_value"),
            "price" to price, "old_price" to old, "additional_days" to type.s("additional_days"))
    }

    private fun subscriptionType(c: BackendServer.Call, plan: JsonObject, type: JsonObject, portionId: String?): JsonObject {
        val portion = catalogue.portionOf(plan, portionId)
        val (price, old) = catalogue.price(plan, type, portion)
        val discounted = type.s("discount_percentage")!!.toDouble() > 0
        return s.obj(
            "price" to price, "old_price" to old,
            "subscription_type_name" to c.text(type), "subscription_type_id" to type.s("subscription_type_id"),
            "portion_id" to portion, "portion_value" to catalogue.portion(portion)!!.s("portion_value"),
            "additional_days" to type.s("additional_days"),
            "discount_status" to if (discounted) "1" else "0", "promotion_type" to if (discounted) "1" else "0",
            "discount_percentage" to type.s("discount_percentage"),
            "local_meat_source_available" to plan.s("local_meat_source_available"), "meat_source_price" to plan.s("meat_source_price"),
        )
    }

    /** A plan sold for one subscription type (the app's PlansItem). */
    private fun plansItem(c: BackendServer.Call, plan: JsonObject, type: JsonObject, portionId: String?): JsonObject {
        val restaurant = catalogue.restaurant(plan.s("restaurant_id"))!!
        val subscription = subscriptionType(c, plan, type, portionId)
        val offDays = catalogue.offDays(plan, type, false).sorted().map {
            s.obj("dayname" to it.getDisplayName(TextStyle.FULL, if (c.arabic) Locale("ar") else Locale.ENGLISH))
        }
        val item = s.obj(
            "name" to c.text(plan), "description" to c.text(plan, "description"), "menu_info" to c.text(plan, "menu_info"),
            "restaurant_name" to c.text(restaurant),
            "fav" to if ("${plan.s("plan_id")}:${type.s("subscription_type_id")}" in favouritesOf(c)) "1" else "0",
            "no_of_meals" to catalogue.mealCount(plan).toString(), "no_of_snacks" to catalogue.snackCount(plan).toString(),
            "plan_offdays" to offDays, "price" to subscription.s("price"), "subscription_type" to subscription,
            "portions" to portions(c, plan, type),
        )
        for (key in listOf("plan_id", "image", "plan_image", "web_image", "rate", "sort_order", "busy_status", "fixed_status",
                "no_menu_status", "show_portion", "show_friday_on_thursday", "enable_medical_history", "enable_seasoning", "civil_id",
                "civil_id_type", "carb_portion", "protein_portion", "side_portion", "launch_date_status", "launch_date",
                "additional_page", "plan_type_id", "plan_type_id_2")) item.addProperty(key, plan.s(key))
        return item
    }

    private fun restaurantJson(c: BackendServer.Call, r: JsonObject, plans: List<JsonObject>): JsonObject {
        val json = s.obj("name" to c.text(r), "description" to c.text(r, "description"), "plans" to plans)
        for (key in listOf("restaurant_id", "image", "image_1", "image_2", "phone", "email", "rate", "terms_conditions",
                "show_terms_condition", "fresh_desk_id", "fresh_desk_status")) json.addProperty(key, r.s(key))
        return json
    }

    /** Restaurants delivering to the request's governorate, with the plans that pass [keep] ([plan] to its subscription types). */
    private fun restaurantList(c: BackendServer.Call, restaurantId: String?, keep: (JsonObject) -> List<String>) =
        catalogue.restaurants
            .filter { catalogue.delivers(it, c.str("delivery_governate_id")) && (restaurantId == null || it.s("restaurant_id") == restaurantId) }
            .map { r ->
                val plans = r.objects("plans").flatMap { plan -> keep(plan).map { plansItem(c, plan, catalogue.type(it)!!, c.str("portion_id")) } }
                restaurantJson(c, r, plans)
            }
            .filter { it["plans"].asJsonArray.size() > 0 }

    private fun given(value: String?) = value?.trim()?.takeIf { it.isNotBlank() && it != "0" }

    private fun typeIds(c: BackendServer.Call) = c.str("subscription_type_id")?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }?.ifEmpty { null }

    fun register() {
        s.route("listDeliveryCountries") { c ->
            s.ok("message" to "", "data" to named(c, catalogue.seed.objects("countries"), "country_id", "phonecode", "currency_code",
                "iso_code", "map_available", "flag", "ui_code", "symbol_left", "symbol_right"))
        }
        s.route("getDeliveryGovernates") { c ->
            val list = catalogue.seed.objects("governorates").filter { it.s("country_id") == (c.str("country_id") ?: "114") }.map { g ->
                s.obj(*listOf("governate_id", "delivery_governate_id", "code", "name", "name_ar", "sort_order", "country_id", "status")
                    .map { it to g.s(it) }.toTypedArray())
            }
            s.ok("message" to "", "governates" to list)
        }
        s.route("user/getDeliveryArea") { c ->
            val governorate = catalogue.seed.objects("governorates").firstOrNull { it.s("governate_id") == c.str("governate_id") }
            val areas = governorate?.objects("areas").orEmpty().map { a ->
                s.obj("governate_id" to governorate!!.s("governate_id"), "country_id" to governorate.s("country_id"), "status" to "1",
                    *listOf("area_id", "delivery_area_id", "name", "name_ar", "sort_order").map { it to a.s(it) }.toTypedArray())
            }
            if (governorate == null) s.fail("Please choose a governorate", "areas" to areas) else s.ok("message" to "", "areas" to areas)
        }
        s.route("listBanners") { c ->
            val type = c.str("type")?.takeIf { it.isNotBlank() } ?: "1"
            val banners = catalogue.seed.objects("banners").filter { it.s("type") == type }.map { b ->
                s.obj("banner_image_id" to b.s("banner_image_id"), "title" to c.text(b, "title"), "image" to b.s("image"), "link" to b.s("link"),
                    "plan_id" to b.s("plan_id"), "meal_plan_id" to b.s("meal_plan_id"), "subscription_type_id" to b.s("subscription_type_id"),
                    "busy_status" to (catalogue.plan(b.s("plan_id"))?.s("busy_status") ?: "0"))
            }
            s.ok("message" to "", "banners" to banners)
        }
        s.route("listHomeMealPlans") { c ->
            val restaurantId = given(c.str("restaurant_id"))
            val plans = catalogue.restaurants.filter { catalogue.delivers(it, c.str("delivery_governate_id")) && (restaurantId == null || it.s("restaurant_id") == restaurantId) }
                .flatMap { it.objects("plans") }
            val mealPlans = catalogue.seed.objects("meal_plans").mapNotNull { m ->
                val count = plans.count { it.s("meal_plan_id") == m.s("meal_plan_id") }
                if (count == 0) null else s.obj("meal_plan_id" to m.s("meal_plan_id"), "name" to c.text(m), "image" to m.s("image"), "meal_count" to count.toString())
            }
            s.ok("message" to "", "mealplans" to mealPlans)
        }
        s.route("listSubscriptionTypes") { c ->
            val restaurantId = given(c.str("restaurant_id"))
            val mealPlanId = given(c.str("meal_plan_id"))
            val offered = catalogue.plans.filter {
                (restaurantId == null || it.s("restaurant_id") == restaurantId) && (mealPlanId == null || it.s("meal_plan_id") == mealPlanId) &&
                    catalogue.delivers(catalogue.restaurant(it.s("restaurant_id"))!!, c.str("delivery_governate_id"))
            }.flatMap { it.strings("subscription_types") }.toSet()
            val masters = catalogue.masters.mapNotNull { m ->
                val types = m.objects("types").filter { it.s("subscription_type_id") in offered }.map { t ->
                    s.obj("subscription_type_id" to t.s("subscription_type_id"), "name" to c.text(t), "no_of_days" to t.s("no_of_days"), "6day_msg" to c.text(t, "6day_msg"))
                }
                if (types.isEmpty()) null else s.obj("subscription_master_id" to m.s("subscription_master_id"), "name" to c.text(m), "subscriptiontypes" to types)
            }
            s.ok("message" to "", "subscription_masters" to masters)
        }
        s.route("listPlanTypes") { c ->
            s.ok("message" to "", "plantypes" to named(c, catalogue.seed.objects("plan_types"), "plan_type_id", "image"))
        }
        s.route("listRestaurantsAndPlans") { c ->
            val mealPlanId = given(c.str("meal_plan_id"))
            val typeIds = typeIds(c)
            val search = c.str("search_text")?.trim()?.takeIf { it.isNotBlank() }
            fun matches(o: JsonObject) = listOf(o.s("name"), o.s("name_ar")).any { it?.contains(search!!, ignoreCase = true) == true }
            val list = restaurantList(c, given(c.str("search_restaurant_id"))) { plan ->
                val restaurant = catalogue.restaurant(plan.s("restaurant_id"))!!
                if ((mealPlanId != null && plan.s("meal_plan_id") != mealPlanId) || (search != null && !matches(plan) && !matches(restaurant))) emptyList()
                // Without a chosen duration each plan shows once, at its first duration.
                else plan.strings("subscription_types").filter { typeIds == null || it in typeIds }.let { if (typeIds == null) it.take(1) else it }
            }
            s.ok("message" to "", "home_list" to list)
        }
        s.route("getPlanDetails") { c ->
            val plan = catalogue.plan(c.str("plan_id"))
            if (plan == null) s.fail("This plan is not available")
            else {
                val typeId = c.str("subscription_type_id")?.takeIf { it in plan.strings("subscription_types") } ?: plan.strings("subscription_types").first()
                val restaurant = catalogue.restaurant(plan.s("restaurant_id"))!!
                val details = plansItem(c, plan, catalogue.type(typeId)!!, c.str("portion_id"))
                for (key in listOf("restaurant_id", "image", "image_1", "image_2", "show_terms_condition", "terms_conditions")) details.addProperty(key, restaurant.s(key))
                details.addProperty("meal_plan_name", c.text(catalogue.find("meal_plans", "meal_plan_id", plan.s("meal_plan_id"))))
                s.ok("message" to "", "influancer_id" to "", "plan_details" to details)
            }
        }
        s.route("getRestaurantDeepLink") { c ->
            val restaurant = catalogue.restaurant(c.str("restaurant_id"))
            if (restaurant == null) s.fail("This kitchen is not available")
            else s.ok("message" to "", "home_list" to restaurantJson(c, restaurant,
                restaurant.objects("plans").map { plansItem(c, it, catalogue.type(it.strings("subscription_types").first())!!, null) }))
        }
        s.route("favPlan") { c ->
            val plan = catalogue.plan(c.str("plan_id"))
            when {
                c.account == null -> s.fail("Please log in to keep favourites")
                plan == null || c.str("subscription_type_id") !in plan.strings("subscription_types") -> s.fail("This plan is not available")
                else -> {
                    favouritesOf(c) += "${c.str("plan_id")}:${c.str("subscription_type_id")}"
                    s.ok("message" to "Added to your favourites")
                }
            }
        }
        s.route("unfavPlan") { c ->
            if (c.account == null) s.fail("Please log in to keep favourites")
            else if (!favouritesOf(c).remove("${c.str("plan_id")}:${c.str("subscription_type_id")}")) s.fail("This plan is not in your favourites")
            else s.ok("message" to "Removed from your favourites")
        }
        s.route("listFavouritePlans") { c ->
            if (c.account == null) s.fail("Please log in to keep favourites")
            else {
                val mealPlanId = given(c.str("meal_plan_id"))
                val typeIds = typeIds(c)
                val favs = favouritesOf(c).map { it.substringBefore(':') to it.substringAfter(':') }
                val list = restaurantList(c, null) { plan ->
                    favs.filter { it.first == plan.s("plan_id") && (typeIds == null || it.second in typeIds) }
                        .takeIf { mealPlanId == null || plan.s("meal_plan_id") == mealPlanId }.orEmpty().map { it.second }
                }
                s.ok("message" to "", "fav_list" to list)
            }
        }
        s.route("listPlanImages") { c ->
            val plan = catalogue.plan(c.str("plan_id"))
            s.ok("message" to "", "plan_images" to plan?.objects("images").orEmpty().map { s.obj("image" to it.s("image"), "title" to c.text(it, "title")) })
        }
        s.route("listFilters") { c ->
            val lang = if (c.arabic) "2" else "1"
            val groups = catalogue.seed.objects("filter_groups").map { g ->
                s.obj("filter_group_id" to g.s("filter_group_id"), "name" to c.text(g), "language_id" to lang, "sort_order" to g.s("sort_order"),
                    "filters" to g.objects("filters").map { f ->
                        s.obj("filter_id" to f.s("filter_id"), "name" to c.text(f), "language_id" to lang, "sort_order" to f.s("sort_order"), "filter_group_id" to g.s("filter_group_id"))
                    })
            }
            s.ok("message" to "", "filter_groups" to groups)
        }
        s.route("listSeasonings") { c ->
            val seasonings = catalogue.seed["seasonings"].asJsonObject
            s.ok("spice" to named(c, seasonings.objects("spice"), "spice_id"), "salt" to named(c, seasonings.objects("salt"), "salt_id"),
                "meat_source" to named(c, seasonings.objects("meat_source"), "meat_source_id", "local"))
        }
        s.route("listAllergies") { c ->
            val notCatered = catalogue.plan(c.str("plan_id"))?.strings("allergies_not_catered").orEmpty()
            val list = catalogue.seed.objects("allergies").map {
                s.obj("allergies_id" to it.s("allergies_id"), "name" to c.text(it), "plan_allergy_status" to if (it.s("allergies_id") in notCatered) "1" else "0")
            }
            s.ok("message" to "", "allergies" to list, "allergy_note" to c.text(catalogue.settings, "allergy_note"))
        }
        s.route("listMedicalHistory") { c ->
            val plan = catalogue.plan(c.str("plan_id"))
            val medical = plan?.strings("medical_not_catered").orEmpty()
            val womens = plan?.strings("womens_health_not_catered").orEmpty()
            s.ok("message" to "",
                "medicalhistory" to catalogue.seed.objects("medical_history").map {
                    s.obj("medical_history_id" to it.s("medical_history_id"), "name" to c.text(it),
                        "plan_medicalhistory_status" to if (it.s("medical_history_id") in medical) "1" else "0")
                },
                "womenshealth" to catalogue.seed.objects("womens_health").map {
                    s.obj("health_id" to it.s("health_id"), "name" to c.text(it), "plan_medicalhistory_status" to if (it.s("health_id") in womens) "1" else "0")
                })
        }
        s.route("listMainIngredients") { c ->
            val ids = catalogue.plan(c.str("plan_id"))?.strings("ingredients")
            val list = catalogue.seed.objects("ingredients").filter { ids == null || it.s("master_ingredients_id") in ids }
            s.ok("message" to "", "ingredients" to named(c, list, "master_ingredients_id"), "Description" to c.text(catalogue.settings, "ingredients_description"))
        }
        s.route("getSnacks") { c ->
            val list = catalogue.seed.objects("snacks").filter { it.s("restaurant_id") == c.str("restaurant_id") }
            s.ok("message" to "", "snacks" to named(c, list, "snacks_id", "image", "price", "delivery_day_status"))
        }
        s.route("getTaxAndDelivery") { c ->
            val t = catalogue.settings["tax_and_delivery"].asJsonObject
            if (catalogue.restaurant(c.str("restaurant_id")) == null) s.fail("This kitchen is not available")
            else s.ok(
                "message" to "", "data" to t["data"], "delivery_time_available" to t.s("delivery_time_available"),
                "confirm_description" to t.s("confirm_description"), "cc_fee_customer" to t.s("cc_fee_customer"),
                "cc_fee_text" to t.s("cc_fee_text"), "cc_percentage" to t.s("cc_percentage"),
                "preffered_delivery" to named(c, t.objects("preffered_delivery"), "preffered_delivery"),
                "delivery_area_timeslot" to t["delivery_area_timeslot"], "payment_methods" to t["payment_methods"],
            )
        }
        s.route("checkPromoCode") { c ->
            val account = c.account
            val code = catalogue.seed.objects("promo_codes").firstOrNull { it.s("code").equals(c.str("coupon_code")?.trim(), ignoreCase = true) }
            val today = LocalDate.now().toString()
            fun uses(customerId: String?) = s.orders.values.count {
                it.orderId in s.paid && it.booking.s("coupon_code").equals(code?.s("code"), true) && (customerId == null || it.customerId == customerId)
            }
            when {
                account == null -> s.fail("Please log in to use a promo code")
                code == null || code.s("status") != "1" -> s.fail("This promo code is not valid")
                today < code.s("date_start")!! || today > code.s("date_end")!! -> s.fail("This promo code has expired")
                code.strings("plans").isNotEmpty() && c.str("plan_id") !in code.strings("plans") -> s.fail("This promo code is not valid for this plan")
                uses(account.customerId) >= code.s("uses_customer")!!.toInt() || uses(null) >= code.s("uses_total")!!.toInt() ->
                    s.fail("This promo code has been used up")
                else -> {
                    val data = code.deepCopy()
                    data.remove("plans")
                    data.addProperty("country_id", "114")
                    data.addProperty("date_added", code.s("date_start"))
                    s.ok("message" to "Promo code applied", "data" to data)
                }
            }
        }
    }
}
