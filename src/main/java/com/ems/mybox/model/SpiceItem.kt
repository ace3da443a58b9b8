package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * One spice level from the seasonings list; Java callers read the id through getSpiceId().
 */
data class SpiceItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("spice_id")
    val spiceId: String? = null
)
