package com.ems.mybox.model

import g9.b_2

data class MedicalhistoryItem(

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("medical_history_id")
	val medicalHistoryId: String? = null,

	@field:b_2("plan_medicalhistory_status")
	val planMedicalhistoryStatus: String? = null,
	){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore isChecked.
     */
    var isChecked:Boolean = false
}
