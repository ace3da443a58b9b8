/*
 * Holds a Gson-mapped ingredients response; every property defaults to null, so absent JSON keys
 * stay null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseIngredients(

	@field:SerializedName("ingredients")
	val ingredients: List<IngredientsItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("Description")
	val Description: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
