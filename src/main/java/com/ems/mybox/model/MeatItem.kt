/*
 * Gson maps a JSON object's meat_source_id, name and local keys onto nullable strings, each left
 * null when absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class MeatItem(

	@field:SerializedName("meat_source_id")
	val meat_source_id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("local")
	val local: String? = null
)
