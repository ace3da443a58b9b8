/*
 * Plan type response whose plantypes list defaults to empty, while message and status default to
 * null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponsePlanType(

    @SerializedName("plantypes")
    val plantypes: List<PlantypesItem> = listOf(),

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
