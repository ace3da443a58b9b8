/*
 * Holds one result entry that Gson reads from JSON keys such as formatted_address, geometry and
 * address_components.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

 /**
  * Every field is nullable with a null default, so callers must handle keys missing from the
  * response.
  */
 data class ResultsItem(

	@SerializedName("formatted_address")
	val formattedAddress: String? = null,

	@SerializedName("types")
	val types: List<String>? = null,

	@SerializedName("geometry")
	val geometry: Geometry? = null,

	@SerializedName("address_components")
	val addressComponents: List<AddressComponentsItem>? = null,

	@SerializedName("plus_code")
	val plusCode: PlusCode? = null,

	@SerializedName("place_id")
	val placeId: String? = null
)
