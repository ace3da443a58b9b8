/*
 * Holds the compound and global plus codes of a location, both optional strings read from JSON.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PlusCode(
	@SerializedName("compound_code")
	val compoundCode: String? = null,

	@SerializedName("global_code")
	val globalCode: String? = null
)
