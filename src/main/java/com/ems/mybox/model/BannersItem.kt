/*
 * Holds one banner entry parsed from JSON, each property bound by @SerializedName to its key.
 * Every field is a nullable String that is null when its key is absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is Serializable rather than Parcelable, so it travels through Java serialization; all
 * properties are Strings, which serialize as-is.
 */
data class BannersItem(@SerializedName("image") val image: String? = null,
                       @SerializedName("banner_image_id") val bannerImageId: String? = null,
                       @SerializedName("link") val link: String? = null,
                       @SerializedName("title") val title: String? = null,
                       @SerializedName("plan_id") val planId: String? = null,
                       @SerializedName("meal_plan_id") val meal_plan_id: String? = null,
                       @SerializedName("subscription_type_id") val subscription_type_id:String? = null,
                       @SerializedName("busy_status") val busy_status:String? = null): Serializable
