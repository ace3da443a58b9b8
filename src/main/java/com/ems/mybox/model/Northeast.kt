/*
 * Gson reads a lat and lng coordinate pair as nullable doubles.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Northeast(

	@field:SerializedName("lng")
	val lng: Double? = null,

	@field:SerializedName("lat")
	val lat: Double? = null
)
