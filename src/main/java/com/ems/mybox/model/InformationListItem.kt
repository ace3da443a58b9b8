/*
 * Gson target for one information entry: id, image, description and title strings, each null when
 * its key is absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class InformationListItem(

	@field:SerializedName("information_id")
	val informationId: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
