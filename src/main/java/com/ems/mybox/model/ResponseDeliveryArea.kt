package com.ems.mybox.model

import g9.b_2

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class ResponseDeliveryArea(

	@field:b_2("areas")
	val areas: List<AreasGov>? = null,

	@field:b_2("message")
	val message: String? = null,

	@field:b_2("status")
	val status: String? = null
)
