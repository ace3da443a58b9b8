/*
 * Describes one portion option with its id, name and value, parsed from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use
 * the same field order.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PortionsItem(
        @SerializedName("portion_id")
        val portionId: String? = null,
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("portion_value")
        val portionValue: String? = null
) : Parcelable {
    /**
     * The order here is id, name, value. All three fields are strings, so reads that drift out of
     * this order would mix up fields without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(portionId)
        out.writeString(name)
        out.writeString(portionValue)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PortionsItem> {
        override fun createFromParcel(parcel: Parcel): PortionsItem {
            // readString returns null for any field that was written as null, so the nullable
            // fields survive the round trip.
            return PortionsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PortionsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortionsItem> = Creator()
    }
}
