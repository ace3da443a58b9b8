/*
 * Holds a plan response and builds it from a Gson JsonObject. parseFromJson first edits the
 * plan_details entries of the passed object in place, then maps that object with a new Gson
 * instance. Errors during the edit pass are printed and skipped, so the mapping step always runs.
 */
package com.ems.mybox.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ResponseMyPlan(

    @field:SerializedName("plan_details")
    val planDetails: List<PlanDetailsItem>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("missingDescription")
    val missingDescription: String? = null
) {
    companion object {
        // Blank "address_data" values are replaced by null before Gson maps the object
        fun parseFromJson(jsonObject: JsonObject): ResponseMyPlan {

            try {
                // A missing or non-array plan_details throws here, and the outer catch then skips
                // every edit.
                val planDetails = jsonObject["plan_details"].getAsJsonArray()
                for (index in 0 until planDetails.size()) {
                    // A missing or non-string address_data fails only this item.
                    try {
                        val planDetail = planDetails[index].getAsJsonObject()
                        if (planDetail["address_data"].getAsString().isNullOrBlank()) {
                            planDetail.add("address_data", null)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return Gson().fromJson(jsonObject, ResponseMyPlan::class.java)
        }
    }
}
