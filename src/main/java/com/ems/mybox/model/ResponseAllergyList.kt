/*
 * Gson reads a reply holding a list of AllergiesItem, a message, an allergy_note string and a
 * status string; any key the JSON lacks stays null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseAllergyList(

	@SerializedName("allergies"        ) val allergies      : List<AllergiesItem>? = null,
	@SerializedName("message"          ) val message        : String?      = null,
	@SerializedName("allergy_note"     ) val allergy_note   : String?      = null,
	@SerializedName("status"           ) val status         : String?      = null

)
