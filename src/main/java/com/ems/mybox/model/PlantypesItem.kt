/*
 * Describes one plan type with its name, image and id, each read by Gson and possibly null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PlantypesItem(
	@SerializedName("image")
	val image: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("plan_type_id")
	val planTypeId: String? = null
)
