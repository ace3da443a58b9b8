/*
 * Wraps a JSON data array of CityItem with message and status; absent fields stay null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseCity(

    @SerializedName("data") val data: List<CityItem>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null

)
