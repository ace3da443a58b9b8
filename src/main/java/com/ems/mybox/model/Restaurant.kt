/*
 * Holds one restaurant as Gson reads it from JSON keys such as "restaurant_id" and "plans", and as
 * Android passes it between components through the Parcelable code that Parcelize generates. Every
 * constructor parameter has a default, so Kotlin provides a no-argument constructor and absent
 * keys stay null, or leave plans as an empty list.
 */
package com.ems.mybox.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Restaurant(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("terms_conditions")
    val terms_conditions: String? = null,

    @SerializedName("show_terms_condition")
    val show_terms_condition: String? = null,

    @SerializedName("image_1")
    val image_1: String? = null,

    @SerializedName("image_2")
    val image_2: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("fresh_desk_id")
    val fresh_desk_id: String? = null,

    @SerializedName("fresh_desk_status")
    val fresh_desk_status: String? = null,

    @SerializedName("restaurant_id")
    val restaurantId: String? = null,

    @SerializedName("rate")
    val rate: String? = null,

    @SerializedName("plans")
    var plans: ArrayList<PlansItem> = ArrayList(),

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("email")
    val email: String? = null

) : Parcelable {
    // Not written to the parcel.
    var plansHeight: Int = 0
    /**
     * Both heights are mutable, start at zero and sit outside the constructor, so equals,
     * hashCode, copy and toString ignore them.
     */
    var restaurantHeight: Int = 0
}
