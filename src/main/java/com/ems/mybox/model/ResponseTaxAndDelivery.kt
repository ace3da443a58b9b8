/*
 * Gson maps the tax-and-delivery API response onto this model, covering delivery options,
 * timeslots, payment methods and card-fee settings. Every field is nullable and defaults to null,
 * so any key missing from the JSON leaves that field null, and callers must check each one.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseTaxAndDelivery(
    @SerializedName("delivery_time_available")
    val deliveryTimeAvailable: String? = null,
    @SerializedName("confirm_description")
    val confirmDescription: String? = null,
    @SerializedName("data")
    val taxAndDelivery: TaxAndDelivery? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("cc_fee_customer")
    val cc_fee_customer: String? = null,
    @SerializedName("cc_fee_text")
    val cc_fee_text: String? = null,
    @SerializedName("cc_percentage")
    val cc_percentage: String? = null,
    @SerializedName("preffered_delivery")
    val preffered_delivery: ArrayList<PreferredDelivery>? = null,
    @SerializedName("delivery_area_timeslot")
    val delivery_area_timeslot: ArrayList<PreferredTime>? = null,
    @SerializedName("payment_methods")
    val payment_methods: ArrayList<PaymentMethods>? = null
)
