package com.ems.mybox.model

import android.os.Parcelable
import g9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from constructor properties only. All fields are
 * non-null Strings, including prices, so numeric parsing is left to callers.
 */
@Parcelize
data class OrderExtras(
        @field:b_2("order_extras_id")
        val order_extras_id: String,
        @field:b_2("order_id")
        val order_id: String,
        @field:b_2("snacks_id")
        val snacks_id: String,
        @field:b_2("delivery_day_status")
        val delivery_day_status: String,
        @field:b_2("snack_unit_price")
        val snack_unit_price: String,
        @field:b_2("snack_price")
        val snack_price: String,
        @field:b_2("snack_name")
        val snack_name: String,
        @field:b_2("snack_image")
        val snack_image: String
): Parcelable
