package com.ems.mybox.model

import g9.b_2

/**
 * plantypes defaults to an empty list, so an absent key yields no types.
 */
data class ResponsePlanType(

    @b_2("plantypes")
    val plantypes: List<PlantypesItem> = listOf(),

    @b_2("message")
    val message: String? = null,

    @b_2("status")
    val status: String? = null
)
