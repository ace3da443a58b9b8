/*
 * Gson model for one governate row in which every field is a nullable string, and the name shown
 * depends on a language flag.
 */
package com.ems.mybox.model

import app.helpers.AppPrefs

import com.google.gson.annotations.SerializedName

data class GovernatesItem(

    @SerializedName("governate_id") val governateId: String? = null,

    @SerializedName("code") val code: String? = null,

    @SerializedName("name_ar") val _nameAr: String? = null,

    @SerializedName("name") val _name: String? = null,

    @SerializedName("delivery_governate_id") val deliveryGovernateId: String? = null,

    @SerializedName("sort_order") val sortOrder: String? = null,

    @SerializedName("country_id") val countryId: String? = null,

    @SerializedName("status") val status: String? = null

) {
    /**
     * Evaluated on each access, so it follows AppPrefs.languageFlag: true yields name_ar, false
     * yields name.
     */
    val name : String?
        get() = if (AppPrefs.languageFlag) _nameAr else _name
}
