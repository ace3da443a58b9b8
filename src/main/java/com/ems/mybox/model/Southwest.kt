/*
 * Holds a "lng"/"lat" coordinate pair parsed by Gson; either stays null when its key is absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Southwest(

	@SerializedName("lng")
	val lng: Double? = null,

	@SerializedName("lat")
	val lat: Double? = null
)
