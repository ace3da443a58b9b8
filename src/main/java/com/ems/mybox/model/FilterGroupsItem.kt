/*
 * Describes a filter group from JSON, holding its name, ordering and an optional list of
 * FiltersItem children, and parcels the group with the children written inline. The layout is
 * name, languageId, the flagged list, sortOrder, filterGroupId, and createFromParcel reads the
 * same sequence. Each FiltersItem must therefore read back exactly the fields it wrote before
 * sortOrder is read.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterGroupsItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("language_id")
	val languageId: String? = null,

	@field:SerializedName("filters")
	val filters: List<FiltersItem>? = null,

	@field:SerializedName("sort_order")
	val sortOrder: String? = null,

	@field:SerializedName("filter_group_id")
	val filterGroupId: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(languageId)
		// Presence flag, then the size and the items themselves
		if (filters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(filters.size)
			for (item in filters) {
				// Each child writes its five strings plus a selection int, so isSelected is kept
				// across the parcel.
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(sortOrder)
		parcel.writeString(filterGroupId)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<FilterGroupsItem> {
		override fun createFromParcel(parcel: Parcel): FilterGroupsItem {
			val name = parcel.readString()
			val languageId = parcel.readString()
			val list: ArrayList<FiltersItem>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val size = parcel.readInt()
				list = ArrayList(size)
				var index = 0
				while (index != size) {
					list.add(FiltersItem.CREATOR.createFromParcel(parcel))
					index++
				}
			}
			val sortOrder = parcel.readString()
			val filterGroupId = parcel.readString()
			return FilterGroupsItem(name, languageId, list, sortOrder, filterGroupId)
		}

		override fun newArray(size: Int): Array<FilterGroupsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FilterGroupsItem> = Creator()
	}
}
