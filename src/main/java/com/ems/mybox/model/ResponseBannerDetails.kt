/*
 * Reads a banner reply from JSON: the influancer_id key maps to influancerId, and plan_details
 * maps to a BannerDetails object.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseBannerDetails(

    @SerializedName("influancer_id") val influancerId: String? = null,
    @SerializedName("plan_details") val planDetails: BannerDetails? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null

)
