package com.ems.mybox.model

import androidx.annotation.Keep
import g9.b_2

/**
 * Keeps this class from being renamed or removed by code shrinking.
 */
@Keep
data class zAddressDetails(
    @b_2("address_data")
    val addressData: Address? = null,
)
