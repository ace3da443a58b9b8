/*
 * Holds one medical history entry read by Gson, plus a local selection flag.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class MedicalhistoryItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("medical_history_id")
	val medicalHistoryId: String? = null,

	@field:SerializedName("plan_medicalhistory_status")
	val planMedicalhistoryStatus: String? = null,
	){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and it starts false.
     */
    var isChecked:Boolean = false
}
