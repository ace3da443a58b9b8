/*
 * Gson model whose governates list is read from either the "governates" key or the "data" key,
 * plus message and status.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseGovernerate(

	@field:SerializedName("governates", alternate = ["data"])
	val governates: List<GovernatesItem?>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
