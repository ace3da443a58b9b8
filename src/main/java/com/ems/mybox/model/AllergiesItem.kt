/*
 * Holds one allergy entry read by Gson from snake_case keys, plus a mutable isUserAllergic flag
 * that has no mapped key and starts false.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class AllergiesItem(
	@SerializedName("plan_allergy_status") val planAllergyStatus: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("allergies_id") val allergiesId: String? = null,
	var isUserAllergic : Boolean = false
)
