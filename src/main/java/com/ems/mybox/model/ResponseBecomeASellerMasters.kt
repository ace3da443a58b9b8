/*
 * Parses three NameValuePair lists, keyed business, deliver and locations, plus message and
 * status; a list missing from the JSON stays null rather than empty.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseBecomeASellerMasters(

    @SerializedName("business") val business: List<NameValuePair>? = null,
    @SerializedName("deliver") val deliver: List<NameValuePair>? = null,
    @SerializedName("locations") val locations: List<NameValuePair>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null

)
