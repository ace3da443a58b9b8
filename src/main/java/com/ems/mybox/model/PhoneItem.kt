/*
 * Carries a phone number with its country code, mapped from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneItem(
        @SerializedName("phonecode")
        val phonecode: String,
        @SerializedName("phone")
        val phone: String
): Parcelable {
    /**
     * Writes phonecode and then phone, and createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phonecode)
        out.writeString(phone)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PhoneItem> {
        override fun createFromParcel(parcel: Parcel): PhoneItem {
            // Each !! throws if the parcel holds a null string, which writeToParcel cannot produce
            // because both fields are non-null.
            return PhoneItem(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneItem> = Creator()
    }
}
