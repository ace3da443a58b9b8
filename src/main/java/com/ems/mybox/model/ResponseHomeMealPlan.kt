/*
 * Gson model holding the mealplans list from the response together with its message and status
 * strings.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseHomeMealPlan(

	@field:SerializedName("mealplans")
	val mealplans: List<MealplansItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
