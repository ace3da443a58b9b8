/*
 * Holds one country record that Gson fills from the JSON keys named in the annotations, with every
 * field an optional string, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the ten strings in declaration order, and the nested Creator reads them
 * back in that same order straight into the constructor, so the write sequence, the read sequence
 * and the parameter order must stay in step.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryCountry(

	@field:SerializedName("symbol_right")
	val symbolRight: String? = null,

	@field:SerializedName("flag")
	val flag: String? = null,

	@field:SerializedName("ui_code")
	val uiCode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("phonecode")
	val phonecode: String? = null,

	@field:SerializedName("symbol_left")
	val symbolLeft: String? = null,

	@field:SerializedName("iso_code")
	val isoCode: String? = null,

	@field:SerializedName("map_available")
	val mapAvailable: String? = null,

	@field:SerializedName("country_id")
	val countryId: String? = null,

	@field:SerializedName("currency_code")
	val currencyCode: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Parcel.writeString accepts null and readString returns it, so a field missing from the
		// JSON comes back as null after the round trip.
		parcel.writeString(symbolRight)
		parcel.writeString(flag)
		parcel.writeString(uiCode)
		parcel.writeString(name)
		parcel.writeString(phonecode)
		parcel.writeString(symbolLeft)
		parcel.writeString(isoCode)
		parcel.writeString(mapAvailable)
		parcel.writeString(countryId)
		parcel.writeString(currencyCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<DeliveryCountry> {
		/**
		 * Reads by position: the tenth string read lands in currencyCode, so adding a field
		 * anywhere means changing this call and writeToParcel at the same index.
		 */
		override fun createFromParcel(parcel: Parcel): DeliveryCountry {
			return DeliveryCountry(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DeliveryCountry?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeliveryCountry> = Creator()
	}
}
