package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * snacks is an ArrayList because Java callers assign getSnacks() to an ArrayList.
 */
data class ResponseSnacks(

    @field:SerializedName("snacks")
    val snacks: ArrayList<SnacksItem>? = null
)
