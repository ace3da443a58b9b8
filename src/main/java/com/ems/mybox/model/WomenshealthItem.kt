/*
 * Gson model read from the health_id, name and plan_medicalhistory_status keys.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class WomenshealthItem (

    @SerializedName("health_id")
		val healthId: String? = null,

    @SerializedName("name")
		val name: String? = null,

    @SerializedName("plan_medicalhistory_status")
		val planMedicalhistoryStatus: String? = null
				){
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var isChecked = false
}
