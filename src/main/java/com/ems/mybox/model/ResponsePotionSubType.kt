package com.ems.mybox.model

import g9.b_2

/**
 * subscriptiontypes defaults to an empty mutable list; portions may stay null.
 */
data class ResponsePotionSubType(

    @b_2("message")
    val message: String? = null,

    @b_2("subscriptiontypes")
    val subscriptiontypes: ArrayList<SubscriptiontypesItem> = arrayListOf(),

    @b_2("status")
    val status: String? = null,


    @b_2("portions")
    val portions: List<PortionsItem>? = null

)
