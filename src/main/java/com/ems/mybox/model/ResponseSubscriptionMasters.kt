package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * The durations of a meal plan, each with its subscription types (listSubscriptionTypes).
 */
data class ResponseSubscriptionMasters(
    @SerializedName("message") val message: String? = null,
    @SerializedName("subscription_masters") val subscriptionMasters: List<SubscriptionMastersItem>? = null,
    @SerializedName("status") val status: String? = null
)
