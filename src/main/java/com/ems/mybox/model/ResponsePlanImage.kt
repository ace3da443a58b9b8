package com.ems.mybox.model

import g9.b_2

/**
 * planImages is nullable, unlike the empty-list defaults here; check before iterating.
 */
data class ResponsePlanImage(

    @b_2("message")
    val message: String? = null,

    @b_2("plan_images")
    val planImages: List<PlanImagesItem>? = null,

    @b_2("status")
    val status: String? = null
)
