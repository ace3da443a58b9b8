/*
 * Gson model for the filter response, carrying the filter_groups list alongside the message and
 * status strings.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseFilter(

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("filter_groups")
	val filterGroups: List<FilterGroupsItem>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
