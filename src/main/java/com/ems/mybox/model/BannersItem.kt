package com.ems.mybox.model

import g9.b_2
import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so all of it serializes and a no-argument
 * constructor exists.
 */
data class BannersItem(@b_2("image") val image: String? = null,
                       @b_2("banner_image_id") val bannerImageId: String? = null,
                       @b_2("link") val link: String? = null,
                       @b_2("title") val title: String? = null,
                       @b_2("plan_id") val planId: String? = null,
                       @b_2("meal_plan_id") val meal_plan_id: String? = null,
                       @b_2("subscription_type_id") val subscription_type_id:String? = null,
                       @b_2("busy_status") val busy_status:String? = null): Serializable
