/*
 * Gson model wrapping a nullable list of GovHome entries from the "data" key, plus message and
 * status.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseGovHome(

	@field:SerializedName("data")
	val data: List<GovHome?>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
