/*
 * Holds a plan image and its title, both optional strings read from JSON.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PlanImagesItem(
	@SerializedName("image")
	val image: String? = null,

	@SerializedName("title")
	val title: String? = null
)
