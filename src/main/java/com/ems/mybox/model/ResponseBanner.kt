/*
 * Gson fills message, a list of BannersItem and status from a JSON reply; absent keys stay null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseBanner(
    @SerializedName("message") val message: String? = null,
    @SerializedName("banners") val banners: List<BannersItem>? = null,
    @SerializedName("status") val status: String? = null
)
