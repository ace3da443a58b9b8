/*
 * Holds one subscription option as Gson reads it from JSON, with every field kept as a nullable
 * string, and makes it Parcelable so it can be passed in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel work as a pair: the first writes the twelve strings in constructor
 * order, and the second reads them back by position into the constructor.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionType(
	@SerializedName("price")
	val price: String? = null,

	@SerializedName("old_price")
	val oldPrice: String? = null,

	@SerializedName("subscription_type_name")
	val subscriptionTypeName: String? = null,

	@SerializedName("subscription_type_id")
	val subscriptionTypeId: String? = null,

	@SerializedName("portion_id")
	val portion_id: String?= null,

	@SerializedName("portion_value")
	val portion_value: String?= null,

	@SerializedName("additional_days")
	val additional_days: String?= null,

	@SerializedName("discount_status")
	val discount_status: String?= null,

	@SerializedName("promotion_type")
	val promotion_type: String?= null,

	@SerializedName("discount_percentage")
	val discount_percentage: String?= null,

	@SerializedName("local_meat_source_available")
	val local_meat_source_available: String?= null,

	@SerializedName("meat_source_price")
	val meat_source_price: String?= null

): Parcelable {
	/**
	 * This order is the parcel format. It must match the argument order in createFromParcel
	 * exactly, because the reads go by position and a swap would quietly put values into the wrong
	 * fields.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(price)
		out.writeString(oldPrice)
		out.writeString(subscriptionTypeName)
		out.writeString(subscriptionTypeId)
		out.writeString(portion_id)
		out.writeString(portion_value)
		out.writeString(additional_days)
		out.writeString(discount_status)
		out.writeString(promotion_type)
		out.writeString(discount_percentage)
		out.writeString(local_meat_source_available)
		out.writeString(meat_source_price)
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SubscriptionType> =
			object: Parcelable.Creator<SubscriptionType> {
				override fun createFromParcel(parcel: Parcel): SubscriptionType {
					// Each readString takes the next string that writeToParcel wrote, so price is
					// read first and meat_source_price last. A null that was written comes back as
					// null.
					return SubscriptionType(
						parcel.readString(),
						parcel.readString(),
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

				override fun newArray(size: Int): Array<SubscriptionType?> {
					return arrayOfNulls(size)
				}
			}
	}
}
