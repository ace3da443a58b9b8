package com.ems.mybox.model

import g9.b_2

/**
 * Both coordinates are nullable Doubles, so check each before doing arithmetic.
 */
data class Northeast(

	@field:b_2("lng")
	val lng: Double? = null,

	@field:b_2("lat")
	val lat: Double? = null
)
