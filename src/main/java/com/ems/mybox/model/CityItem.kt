package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds a city name and area id from JSON; Parcelable, written and rebuilt as two strings.
 */
data class CityItem(@SerializedName("name") val name:String? = null,
                    @SerializedName("area_id") val areaId:String? = null): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(areaId)
    }
    companion object CREATOR : Parcelable.Creator<CityItem> {
        override fun createFromParcel(parcel: Parcel): CityItem {
            // Reads name then areaId, matching the write order in writeToParcel; swapping either
            // side swaps the two values.
            return CityItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CityItem?> {
            return arrayOfNulls(size)
        }
    }
}
