/*
 * Wraps an optional list of SingleListItem objects from JSON and parcels it by handing each
 * element to that item's own writeToParcel and CREATOR.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryDatesItem(

	@field:SerializedName("singleList")
	val singleList: List<SingleListItem>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the size and the items themselves
		if (singleList == null) {
			// A null list writes only this 0, while a list of two writes 1, 2 and then both items,
			// so an empty list (1, 0) stays distinct from null.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(singleList.size)
			for (item in singleList) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<DeliveryDatesItem> {
		override fun createFromParcel(parcel: Parcel): DeliveryDatesItem {
			val list: ArrayList<SingleListItem>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val size = parcel.readInt()
				list = ArrayList(size)
				var index = 0
				// Reads exactly the count that was written before the items, so a size of 0 gives
				// an empty list, not null.
				while (index != size) {
					list.add(SingleListItem.CREATOR.createFromParcel(parcel))
					index++
				}
			}
			return DeliveryDatesItem(list)
		}

		override fun newArray(size: Int): Array<DeliveryDatesItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeliveryDatesItem> = Creator()
	}
}
