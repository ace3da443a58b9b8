/*
 * Promo code response: data holds a PromoCode, and its text comes in both message and
 * message_arabic; every field is nullable with a null default.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponsePromoCode(

    @SerializedName("message_arabic")
    val messageArabic: String? = null,

    @SerializedName("data")
    val data: PromoCode? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
