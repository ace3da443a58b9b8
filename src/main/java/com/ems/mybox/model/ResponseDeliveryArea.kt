/*
 * Gson model for a delivery-area reply: AreasGov list, message and status strings.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseDeliveryArea(

	@field:SerializedName("areas")
	val areas: List<AreasGov>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
