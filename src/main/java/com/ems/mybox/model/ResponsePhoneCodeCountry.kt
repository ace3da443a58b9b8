/*
 * Response carrying phone-code country entries in data, plus message and status strings; every
 * field is nullable.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponsePhoneCodeCountry(

    @SerializedName("data")
    val data: List<PhoneCodeCountry>? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
