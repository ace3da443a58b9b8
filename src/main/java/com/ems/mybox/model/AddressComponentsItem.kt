/*
 * Gson fills this from one JSON address component: its type tags plus its short and long names,
 * each null when absent.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class AddressComponentsItem(

	@SerializedName("types")
	val types: List<String>? = null,

	@SerializedName("short_name")
	val shortName: String? = null,

	@SerializedName("long_name")
	val longName: String? = null
)
