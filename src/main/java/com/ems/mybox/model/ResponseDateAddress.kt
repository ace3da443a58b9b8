/*
 * Gson model for an address reply: address details, a message and a status, each null when absent.
 */
package com.ems.mybox.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDateAddress(

    @field:SerializedName("address_details")
    val addressDetails: zAddressDetails? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
