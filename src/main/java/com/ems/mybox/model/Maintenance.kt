/*
 * Gson target for a status string and its text, both nullable.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Maintenance(

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("text")
	val text: String? = null
)
