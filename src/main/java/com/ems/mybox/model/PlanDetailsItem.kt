package com.ems.mybox.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One order (plan subscription) as returned in "plan_details". It is Parcelable because callers
 * put it in Bundles ("plan") and navigation args, and AppPrefs stores it as Gson JSON under
 * "selectedOrder". Flags and numbers are held as strings, as the server sends them; "1" means on.
 * The properties that are var are the ones callers write back after an edit.
 */
@Parcelize
data class PlanDetailsItem(

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("random_order_id")
    val random_order_id: String? = null,

    @SerializedName("customer_menu_id")
    var customerMenuId: String? = null,

    @SerializedName("package_type_item_id")
    val packageTypeItemId: String? = null,

    @SerializedName("plan_id")
    val planId: String? = null,

    @SerializedName("restaurant_id")
    val restaurantId: String? = null,

    @SerializedName("restaurant_name")
    val restaurantName: String? = null,

    @SerializedName("meal_plan_name")
    val mealPlanName: String? = null,

    @SerializedName("cplan_name")
    val cplanName: String? = null,

    @SerializedName("plan_image")
    val planImage: String? = null,

    // Subscription type id; "10" is the one-day subscription (see is1day)
    @SerializedName("subscription")
    val subscription: String? = null,

    @SerializedName("subscription_type_name")
    val subscription_type_name: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("start_time")
    var start_time: String? = null,

    @SerializedName("end_time")
    var end_time: String? = null,

    @SerializedName("no_of_meals")
    val noOfMeals: String? = null,

    @SerializedName("no_of_snacks")
    val noOfSnacks: String? = null,

    @SerializedName("total_delivery_days")
    val total_delivery_days: String? = null,

    @SerializedName("additional_days")
    val additional_days: String? = null,

    @SerializedName("portion_id")
    val portion_id: String? = null,

    @SerializedName("portion_value")
    val portion_value: String? = null,

    @SerializedName("meat_source_type")
    val meat_source_type: String? = null,

    @SerializedName("meat_source_price")
    val meat_source_price: String? = null,

    @SerializedName("fixed_status")
    val fixed_status: String? = null,

    @SerializedName("no_menu_status")
    val no_menu_status: String? = null,

    // "9" means the order is still processing
    @SerializedName("menu_complete")
    val menu_complete: String? = null,

    @SerializedName("completion_status")
    val completion_status: String? = null,

    @SerializedName("edit_status")
    val edit_status: String? = null,

    @SerializedName("pause_status")
    val pauseStatus: String? = null,

    @SerializedName("pause_count_exceed")
    val pauseCountExceed: String? = null,

    @SerializedName("nextdelivery_date")
    val nextdeliveryDate: String? = null,

    @SerializedName("nextdelivery_dates")
    val nextdeliveryDates: List<String>? = null,

    // Hours before delivery after which the address can no longer be edited, e.g. "48"
    @SerializedName("cutoff")
    val cutoff: String? = null,

    @SerializedName("cutoffText")
    val cutoffText: String? = null,

    // Blank values are turned into null by ResponseMyPlan/ResponseMyPlanDetails.parseFromJson
    @SerializedName("address_data")
    val addressData: Address? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("ui_code")
    val uiCode: String? = null,

    @SerializedName("fresh_desk_status")
    val fresh_desk_status: String? = null,

    @SerializedName("fresh_desk_id")
    val fresh_desk_id: String? = null,

    @SerializedName("freshdesk_numbers")
    val freshdesk_numbers: List<PhoneItem>? = null,

    @SerializedName("tracking_url")
    val tracking_url: String? = null,

    @SerializedName("rate")
    val rate: String? = null,

    @SerializedName("order_extras")
    val order_extras: List<OrderExtras>? = null,

    @SerializedName("symbol_left")
    val symbolLeft: String? = null,

    @SerializedName("symbol_right")
    val symbolRight: String? = null,

    @SerializedName("plan_cost")
    val planCost: String? = null,

    @SerializedName("snack_price")
    val snackPrice: String? = null,

    @SerializedName("price")
    var price: String? = null,

    @SerializedName("coupon_code")
    val couponCode: String? = null,

    @SerializedName("coupon_discount_amount")
    val couponDiscountAmount: String? = null,

    // Percentage of a percentage coupon; shown only when coupon_discount_type is not "F"
    @SerializedName("coupon_discount_p")
    val couponDiscountP: String? = null,

    @SerializedName("coupon_discount_type")
    val coupon_discount_type: String? = null,

    @SerializedName("delivery_charge")
    var deliveryCharge: String? = null,

    @SerializedName("delivery_charge_available")
    var deliveryChargeAvailable: String? = null,

    @SerializedName("delivery_charge_type")
    var deliveryChargeType: String? = null,

    @SerializedName("cc_fee")
    val cc_fee: String? = null,

    @SerializedName("cc_fee_available")
    val cc_fee_available: String? = null,

    @SerializedName("cc_percentage")
    val cc_percentage: String? = null,

    @SerializedName("preffered_delivery")
    var prefferedDelivery: String? = null,

    @SerializedName("preffered_delivery_name")
    val preffered_delivery_name: String? = null,

    @SerializedName("no_cuttlery")
    var no_cuttlery: String? = null,

    @SerializedName("friday_on_thursday")
    var friday_on_thursday: String? = null,

    @SerializedName("show_friday_on_thursday")
    val show_friday_on_thursday: String? = null,

    @SerializedName("show_terms_condition")
    val show_terms_condition: String? = null,

    @SerializedName("terms_conditions")
    val terms_conditions: String? = null,

    @SerializedName("text_likes")
    val textLikes: String? = null,

    @SerializedName("text_allergic")
    val textAllergic: String? = null
) : Parcelable {

    /**
     * True for the one-day subscription. The callers that build "is1Day" bundles test the same
     * thing, subscription == "10".
     */
    fun is1day(): Boolean = subscription == "10"
}
