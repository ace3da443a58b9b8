/*
 * Response holding subscription types and portions; subscriptiontypes is a mutable ArrayList that
 * defaults to empty, while portions, message and status are nullable.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponsePotionSubType(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("subscriptiontypes")
    val subscriptiontypes: ArrayList<SubscriptiontypesItem> = arrayListOf(),

    @SerializedName("status")
    val status: String? = null,


    @SerializedName("portions")
    val portions: List<PortionsItem>? = null

)
