/*
 * Holds one address record parsed from JSON by Gson, with every value kept as a nullable string,
 * including ids, coordinates and the deleted field. @SerializedName ties each property to its JSON
 * key, so a Kotlin property can be renamed without changing the wire format. Keys missing from the
 * JSON leave their property null.
 */
package com.ems.mybox.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Address(

	@SerializedName("whatsapp")
	val whatsapp: String? = null,

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("country")
	val country: String? = null,

	@SerializedName("governate")
	val governate: String? = null,

	@SerializedName("latitude")
	val latitude: String? = null,

	@SerializedName("address_name")
	val addressName: String? = null,

	@SerializedName("area_name")
	val areaName: String? = null,

	@SerializedName("translated")
	val translated: String? = null,

	@SerializedName("house")
	val house: String? = null,

	@SerializedName("building")
	val building: String? = null,

	@SerializedName("flat")
	val flat: String? = null,

	@SerializedName("delivery_area_id")
	val deliveryAreaId: String? = null,

	@SerializedName("address_line_1")
	val addressLine1: String? = null,

	@SerializedName("avenue")
	val avenue: String? = null,

	@SerializedName("extra_direction")
	val extraDirection: String? = null,

	@SerializedName("address_line_2")
	val addressLine2: String? = null,

	@SerializedName("floor")
	val floor: String? = null,

	@SerializedName("longitude")
	val longitude: String? = null,

	@SerializedName("town")
	val town: String? = null,

	@SerializedName("address_id")
	val addressId: String? = null,

	@SerializedName("postcode")
	val postcode: String? = null,

	@SerializedName("lastname")
	val lastname: String? = null,

	@SerializedName("translated_address_id")
	val translatedAddressId: String? = null,

	@SerializedName("deleted")
	val deleted: String? = null,

	@SerializedName("fullname")
	val fullname: String? = null,

	@SerializedName("customer_id")
	val customerId: String? = null,

	@SerializedName("delivery_governate_id")
	val deliveryGovernateId: String? = null,

	@SerializedName("country_id")
	val countryId: String? = null,

	@SerializedName("area_id")
	val area_id: String? = null
) : Parcelable
