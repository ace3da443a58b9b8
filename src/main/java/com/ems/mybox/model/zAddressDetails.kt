/*
 * Wraps the address payload that Gson reads from "address_data".
 */
package com.ems.mybox.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class zAddressDetails(
    @SerializedName("address_data")
    val addressData: Address? = null,
)
