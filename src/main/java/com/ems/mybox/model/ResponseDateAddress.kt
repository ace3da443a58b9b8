package com.ems.mybox.model

import androidx.annotation.Keep
import g9.b_2

/**
 * Keep exempts this class from removal or renaming when code shrinking runs.
 */
@Keep
data class ResponseDateAddress(

    @field:b_2("address_details")
    val addressDetails: zAddressDetails? = null,

    @field:b_2("message")
    val message: String? = null,

    @field:b_2("status")
    val status: String? = null
)
