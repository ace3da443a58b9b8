/*
 * Describes one snack extra attached to an order, read from JSON by Gson and Parcelable so it can
 * be passed through an Intent or Bundle.
 */
package com.ems.mybox.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties; unit and
 * total prices are held as strings.
 */
@Parcelize
data class OrderExtras(
        @field:SerializedName("order_extras_id")
        val order_extras_id: String,
        @field:SerializedName("order_id")
        val order_id: String,
        @field:SerializedName("snacks_id")
        val snacks_id: String,
        @field:SerializedName("delivery_day_status")
        val delivery_day_status: String,
        @field:SerializedName("snack_unit_price")
        val snack_unit_price: String,
        @field:SerializedName("snack_price")
        val snack_price: String,
        @field:SerializedName("snack_name")
        val snack_name: String,
        @field:SerializedName("snack_image")
        val snack_image: String
): Parcelable
