/*
 * Maps one JSON object of plan and banner details into a Kotlin value through Gson. Each property
 * is bound by @SerializedName to its snake_case key, so a property can be renamed in Kotlin as
 * long as the annotation string stays the same. Every property is nullable and defaults to null,
 * so any key missing from the payload is left null rather than causing an error. The only nested
 * types are SubscriptionType and a list of SelctedPortion.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * Counts, rates and status flags such as noOfMeals or fixedStatus are kept as strings. A caller
 * must parse them and handle null or non-numeric text itself. Any check on these values is a
 * string comparison, not a numeric or boolean one.
 */
data class BannerDetails(
    @SerializedName("image")
    val image: String?=null,
    @SerializedName("image_1")
    val image_1: String?=null,
    @SerializedName("image_2")
    val image_2: String?=null,
    @SerializedName("no_of_snacks")
    val noOfSnacks: String?=null,
    @SerializedName("side_portion")
    val sidePortion: String?=null,
    @SerializedName("carb_portion")
    val carbPortion: String?=null,
    @SerializedName("fixed_status")
    val fixedStatus: String?=null,
    @SerializedName("no_menu_status")
    val no_menu_status: String?=null,
    @SerializedName("show_portion")
    val showPortion: String?=null,
    @SerializedName("description")
    val description: String?=null,
    @SerializedName("protein_portion")
    val proteinPortion: String?=null,
    @SerializedName("no_of_meals")
    val noOfMeals: String?=null,
    @SerializedName("restaurant_name")
    val restaurantName: String?=null,
    @SerializedName("meal_plan_name")
    val meal_plan_name: String?=null,
    @SerializedName("enable_seasoning")
    val enable_seasoning: String?=null,
    @SerializedName("show_terms_condition")
    val show_terms_condition: String?=null,
    @SerializedName("terms_conditions")
    val terms_conditions: String?=null,
    @SerializedName("show_friday_on_thursday")
    val show_friday_on_thursday: String?=null,
    @SerializedName("enable_medical_history")
    val enable_medical_history: String?=null,
    @SerializedName("restaurant_id")
    val restaurant_id: String?=null,
    @SerializedName("web_image")
    val webImage: String?=null,
    @SerializedName("launch_date_status")
    val launchDateStatus: String?=null,
    @SerializedName("additional_page")
    val additionalPage: String?=null,
    @SerializedName("plan_image")
    val planImage: String?=null,
    @SerializedName("rate")
    val rate: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("fav")
    val fav: String?=null,
    @SerializedName("launch_date")
    val launchDate: String?=null,
    @SerializedName("subscription_type")
    val subscriptionType: SubscriptionType?=null,
    @SerializedName("plan_id")
    val planId: String?=null,
    @SerializedName("civil_id")
    val civil_id: String?=null,
    @SerializedName("civil_id_type")
    val civil_id_type: String?=null,
    @SerializedName("portions")
    val portions: List<SelctedPortion>?=null
)
