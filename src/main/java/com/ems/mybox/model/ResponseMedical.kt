/*
 * Holds a Gson-mapped medical response: separate women's health and medical history lists, plus
 * message and status, all defaulting to null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseMedical(

	@field:SerializedName("womenshealth")
	val womenshealth: List<WomenshealthItem>? = null,

	@field:SerializedName("medicalhistory")
	val medicalhistory: List<MedicalhistoryItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
