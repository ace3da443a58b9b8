package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * Every list stays null when the response omits its key.
 */
data class ResponseSeasoning(

    @field:SerializedName("spice")
    val spice: List<SpiceItem>? = null,

    @field:SerializedName("salt")
    val salt: List<SaltItem>? = null,

    @field:SerializedName("meat_source")
    val meat_source: List<MeatItem>? = null
)
