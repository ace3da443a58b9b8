/*
 * Holds one portion option that Gson fills from JSON, with every value kept as a nullable string,
 * and passes it between Android components as a Parcelable. A parcel carries only values in
 * sequence, so writeToParcel and the Parcel constructor must handle the six fields in the same
 * order.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelctedPortion(

	@field:SerializedName("portion_id")
	val portionId: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("old_price")
	val oldPrice: String? = null,

	@field:SerializedName("portion_name")
	val portionName: String? = null,

	@field:SerializedName("portion_value")
	val portionValue: String? = null,

	@field:SerializedName("additional_days")
	val additional_days: String? = null

	) : Parcelable {
	/**
	 * Reads the six strings back in the order writeToParcel writes them; readString gives back
	 * null wherever a null was written.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(portionId)
		parcel.writeString(price)
		parcel.writeString(oldPrice)
		parcel.writeString(portionName)
		parcel.writeString(portionValue)
		parcel.writeString(additional_days)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelctedPortion> {
		override fun createFromParcel(parcel: Parcel): SelctedPortion {
			return SelctedPortion(parcel)
		}

		override fun newArray(size: Int): Array<SelctedPortion?> {
			return arrayOfNulls(size)
		}
	}

}
