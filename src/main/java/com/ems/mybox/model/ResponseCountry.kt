/*
 * Has the same shape as the city reply, but its data array holds DeliveryCountry items.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseCountry(

    @SerializedName("data") val data: List<DeliveryCountry>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null
)
