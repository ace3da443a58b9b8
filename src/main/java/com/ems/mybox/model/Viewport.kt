/*
 * Gson model pairing the nullable southwest and northeast corners of a viewport.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Viewport(

    @SerializedName("southwest")
		val southwest: Southwest? = null,

    @SerializedName("northeast")
		val northeast: Northeast? = null
)
