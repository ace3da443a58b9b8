/*
 * Holds one promo code record as Gson fills it from JSON; every field is a nullable string, so a
 * missing key leaves that field null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * Discount, total, use counts and date ranges all arrive as text, so callers must parse them and
 * handle null or malformed values themselves, since nothing here checks them.
 */
data class PromoCode(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("discount") val discount: String? = null,
    @field:SerializedName("date_end") val dateEnd: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("date_added") val dateAdded: String? = null,
    @field:SerializedName("total") val total: String? = null,
    @field:SerializedName("date_start") val dateStart: String? = null,
    @field:SerializedName("coupon_id") val couponId: String? = null,
    @field:SerializedName("shipping") val shipping: String? = null,
    @field:SerializedName("uses_total") val usesTotal: String? = null,
    @field:SerializedName("logged") val logged: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("country_id") val countryId: String? = null,
    @field:SerializedName("coupon_type") val couponType: String? = null,
    @field:SerializedName("uses_customer") val usesCustomer: String? = null,
    @field:SerializedName("status") val status: String? = null
)
