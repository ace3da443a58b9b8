/*
 * Gson target for one ingredient's id and name, plus a mutable isDisliked flag that starts false.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class IngredientsItem(

	@field:SerializedName("master_ingredients_id")
	val masterIngredientsId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

   var isDisliked:Boolean = false
)
