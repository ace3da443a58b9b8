/*
 * Represents one main date with its edit and delivery status and a nested SubDatesArrayItem list,
 * filled by Gson and passed around as a Parcelable. The list is parceled as a presence flag, then
 * its size, then each item, and the Parcel constructor reads these back in that order.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

data class SingleListItem(

		@field:SerializedName("mainDate")
		val mainDate: String? = null,

		@field:SerializedName("edit_status")
		val edit_status: String? = null,

		@field:SerializedName("delivery_status")
		val delivery_status: String? = null,

		@field:SerializedName("subDatesArray")
		val subDatesArray: List<SubDatesArrayItem>? = null

		): Parcelable {

	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			// a 0 flag marks a null list, otherwise the size and the items follow
			if (parcel.readInt() == 0) {
				null
			} else {
				// The size is the count that writeToParcel wrote; each item is rebuilt by
				// SubDatesArrayItem's CREATOR from the next position in the parcel.
				val size = parcel.readInt()
				val list = ArrayList<SubDatesArrayItem>(size)
				repeat(size) {
					list.add(SubDatesArrayItem.CREATOR.createFromParcel(parcel))
				}
				list
			}) {
	}

	/**
	 * Parses mainDate as yyyy-MM-dd into a Calendar and returns its DAY_OF_WEEK, 1 for Sunday
	 * through 7 for Saturday; if mainDate is null or can't be parsed, the exception is swallowed
	 * and the result is 0.
	 */
	val dAY_OF_WEEK: Int
		get() {
			var day = 0
			try {
				val cal = Calendar.getInstance()
				val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
				cal.timeInMillis = sdf.parse(mainDate!!).time
				day = cal[Calendar.DAY_OF_WEEK]
			} catch (e: Exception) {
			}
			return day
		}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mainDate)
		parcel.writeString(edit_status)
		parcel.writeString(delivery_status)
		if (subDatesArray == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subDatesArray.size)
			for (subDatesArrayItem in subDatesArray) {
				subDatesArrayItem.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SingleListItem> {
		override fun createFromParcel(parcel: Parcel): SingleListItem {
			return SingleListItem(parcel)
		}

		override fun newArray(size: Int): Array<SingleListItem?> {
			return arrayOfNulls(size)
		}
	}
}
