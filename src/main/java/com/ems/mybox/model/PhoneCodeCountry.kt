/*
 * Describes a country with its dialing code and id, filled from JSON by Gson; any field may be
 * null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class PhoneCodeCountry(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("phonecode")
        val phonecode: String? = null,

        @SerializedName("country_id")
        val countryId: String? = null
)
