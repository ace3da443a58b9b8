/*
 * Parses a consultation reply from JSON: a list of ConsultationsItem, a consultation_description
 * string mapped to consultationDescription, a message and a status, all defaulting to null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseCounsultationList(

	@SerializedName("message"                  ) val message                  : String?                   = null,
	@SerializedName("consultations"            ) val consultations            : List<ConsultationsItem>?  = null,
	@SerializedName("consultation_description" ) val consultationDescription  : String?                   = null,
	@SerializedName("status"                   ) val status                   : String?                   = null

)
