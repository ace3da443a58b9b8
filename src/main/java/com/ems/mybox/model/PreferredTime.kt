/*
 * Gson-mapped time slot whose charged amount is exposed only when the price status is "1".
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PreferredTime(

    @field:SerializedName("start_time")
    val startTime: String? = null,

    @field:SerializedName("price_status")
    val priceStatus: String? = null,

    @field:SerializedName("amount")
    val ___amount: String? = null,

    @field:SerializedName("default_time")
    val defaultTime: String? = null,

    @field:SerializedName("end_time")
    val endTime: String? = null

) {
    /**
     * Example: status "1" with amount "50" yields "50"; status "1" with no amount, or any other
     * status, yields "0".
     */
    val amount: String
        get() = if (priceStatus == "1") ___amount ?: "0" else "0"

    val endTimeDisplay: String?
        get() = endTime.getPrefTimeDisplay()

    val startTimeDisplay: String?
        get() = startTime.getPrefTimeDisplay()
}
