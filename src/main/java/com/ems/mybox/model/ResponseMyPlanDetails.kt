/*
 * Holds the plan-details response and builds it from a Gson JsonObject. It first turns a blank
 * address_data string inside plan_details into JSON null, then lets Gson map the whole object.
 */
package com.ems.mybox.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ResponseMyPlanDetails(

    @SerializedName("cutoffText")
    val cutoffText: String? = null,

    @SerializedName("plan_details")
    val planDetails: PlanDetailsItem? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
) {
    companion object {

        fun parseFromJson(jsonObject: JsonObject): ResponseMyPlanDetails {
            try {
                // If plan_details is missing or is not an object, this throws; the outer catch
                // only logs it, and parsing still runs.
                val plan_details = jsonObject["plan_details"].asJsonObject
                try {
                    // A missing or blank address is stored as null before Gson maps the object
                    val address_data = plan_details["address_data"].asString
                    if (address_data.isNullOrBlank())
                        // This changes the caller's JsonObject in place, setting the key to JSON
                        // null.
                        plan_details.add(
                            "address_data",
                            null
                        )
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
            return Gson().fromJson(jsonObject, ResponseMyPlanDetails::class.java)
        }
    }
}
