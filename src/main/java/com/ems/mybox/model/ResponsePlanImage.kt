/*
 * Plan image response where the plan_images key maps to planImages; all three fields are nullable
 * with null defaults.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponsePlanImage(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("plan_images")
    val planImages: List<PlanImagesItem>? = null,

    @SerializedName("status")
    val status: String? = null
)
