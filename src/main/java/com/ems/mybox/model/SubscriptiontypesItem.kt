/*
 * Describes one entry in a list of subscription types, read by Gson and made Parcelable. Its four
 * strings go into the parcel and come back in constructor order, so isSelected is false on every
 * copy rebuilt from a parcel.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptiontypesItem(
	@SerializedName("no_of_days")
	val noOfDays: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("6day_msg")
	val `6day_msg`: String? = null,

	@SerializedName("subscription_type_id")
	val subscriptionTypeId: String? = null
): Parcelable {

	// UI selection state; not part of equals/hashCode or the parcel
	var isSelected : Boolean= false

	/**
	 * Order must match the four reads by position in createFromParcel, and any new field has to be
	 * added on both sides.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(noOfDays)
		out.writeString(name)
		out.writeString(`6day_msg`)
		out.writeString(subscriptionTypeId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SubscriptiontypesItem> =
			object: Parcelable.Creator<SubscriptiontypesItem> {
				override fun createFromParcel(parcel: Parcel): SubscriptiontypesItem {
					return SubscriptiontypesItem(
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
					)
				}

				// The framework fills the null slots later.
				override fun newArray(size: Int): Array<SubscriptiontypesItem?> {
					return arrayOfNulls(size)
				}
			}
	}
}
