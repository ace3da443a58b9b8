/*
 * Holds a Gson-mapped list of information items and a status, both nullable.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseMore(

	@field:SerializedName("information_list")
	val informationList: List<InformationListItem>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
