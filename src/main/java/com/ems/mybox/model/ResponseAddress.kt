/*
 * Gson-mapped address response carrying the address list, message, status and address count, each
 * null when absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseAddress(

    @field:SerializedName("data")
    val data: List<Address>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("address_count")
    val addressCount: Int? = null
)
