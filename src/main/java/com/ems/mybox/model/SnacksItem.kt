package com.ems.mybox.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One snack a restaurant offers. The price is a String; callers parse it.
 * delivery_day_status "1" allows only a one-time snack, "2" only a per-day snack, anything else
 * both. selection_in_ui and selection_for_API are view state (0 none, 1 once, 2 per day) and are
 * not read from the server; Java sets them through setSelection_in_ui/setSelection_for_API.
 */
@Parcelize
data class SnacksItem(

    @SerializedName("snacks_id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("delivery_day_status")
    val delivery_day_status: String? = null,

    var selection_in_ui: Int = 0,

    var selection_for_API: Int = 0
) : Parcelable
