/*
 * Gson target for one meal plan's name, meal count, id and image; the meal count arrives as a
 * string, not a number.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class MealplansItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("meal_count")
	val mealCount: String? = null,

	@field:SerializedName("meal_plan_id")
	val mealPlanId: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	val sadadasdasdasda: String="vvvvvvvvvvvvvvv"
)
