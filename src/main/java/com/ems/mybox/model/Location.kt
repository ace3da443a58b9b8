/*
 * Gson target for a coordinate pair; lat and lng stay null when missing.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Location(

	@field:SerializedName("lng")
	val lng: Double? = null,

	@field:SerializedName("lat")
	val lat: Double? = null
)
