package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * The restaurants with their plans (listRestaurantsAndPlans); homeList is null when the response
 * omits it.
 */
data class ResponseHomeList(
    @SerializedName("message") val message: String? = null,
    @SerializedName("home_list") val homeList: List<Restaurant>? = null,
    @SerializedName("status") val status: String? = null
)
