/*
 * Holds a preferred delivery value and a name, which Gson fills only from the exact JSON keys
 * given.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PreferredDelivery(
        @SerializedName("preffered_delivery")
        val prefferedDelivery: String? = null,
        @SerializedName("name")
        val name: String? = null
)
