/*
 * Holds one delivery area read by Gson from snake_case JSON keys, and exposes a name that picks
 * the Arabic or default text from AppPrefs.languageFlag.
 */
package com.ems.mybox.model

import app.helpers.AppPrefs
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key reads as null. The name getter
 * has no backing field, so it is not serialized, and it rereads the flag on each access.
 */
data class AreasGov(
	@SerializedName("governate_id") val governateId: String? = null,
	@SerializedName("name_ar") val _nameAr: String? = null,
	@SerializedName("delivery_area_id") val deliveryAreaId: String? = null,
	@SerializedName("name")  val _name: String? = null,
	@SerializedName("area_id") val areaId: String? = null,
	@SerializedName("sort_order") val sortOrder: String? = null,
	@SerializedName("country_id") val countryId: String? = null,
	@SerializedName("status")  val status: String? = null

) {
	// Arabic name when the language flag is set, otherwise the default name
	val name: String?
		get() = if (AppPrefs.languageFlag) _nameAr else _name
}
