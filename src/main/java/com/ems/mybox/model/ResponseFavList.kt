/*
 * Gson model for a favourites response: a nullable list of Restaurant entries with message and
 * status strings.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseFavList(

	@field:SerializedName("fav_list")
	val fav_list: List<Restaurant>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
