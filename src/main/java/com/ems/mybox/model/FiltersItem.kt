/*
 * Represents one selectable filter option from JSON plus a local isSelected flag, and parcels all
 * six properties in constructor order so that the Creator can rebuild it by position.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FiltersItem(

	@field:SerializedName("filter_id")
	val filterId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("language_id")
	val languageId: String? = null,

	@field:SerializedName("sort_order")
	val sortOrder: String? = null,

	@field:SerializedName("filter_group_id")
	val filterGroupId: String? = null,

	 var isSelected: Boolean = false
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(filterId)
		parcel.writeString(name)
		parcel.writeString(languageId)
		parcel.writeString(sortOrder)
		parcel.writeString(filterGroupId)
		// The flag travels as 1 or 0, and the reader treats any nonzero int as true.
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<FiltersItem> {
		override fun createFromParcel(parcel: Parcel): FiltersItem {
			// isSelected is a mutable var but still part of the data class equals and hashCode, so
			// toggling it changes how an item compares or hashes, for example inside a set.
			return FiltersItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<FiltersItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FiltersItem> = Creator()
	}
}
