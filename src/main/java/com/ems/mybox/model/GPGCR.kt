/*
 * Gson model with an optional plus code and a nullable results list.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class GPGCR(
	@SerializedName("plus_code") val plusCode: PlusCode? = null,

	@SerializedName("results")
	val results: List<ResultsItem>? = null

)
