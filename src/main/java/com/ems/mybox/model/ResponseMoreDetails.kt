/*
 * Holds a Gson-mapped content string and status, both defaulting to null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseMoreDetails(

	@field:SerializedName("content")
	val content: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
