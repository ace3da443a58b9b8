/*
 * Holds one carb entry read from JSON by its @SerializedName keys and makes it Parcelable:
 * writeToParcel flattens three strings, and CREATOR rebuilds a Carb from them.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Carb(@SerializedName("carb_id") val carb_id:String? = null,
                @SerializedName("carb_name") val carb_name:String? = null,
                @SerializedName("weight") val weight:String? = null):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these back only by position, so both orders must change together or
     * values land in wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(carb_id)
        out.writeString(carb_name)
        out.writeString(weight)
    }
    companion object CREATOR : Parcelable.Creator<Carb> {
        override fun createFromParcel(parcel: Parcel): Carb {
            return Carb(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Carb?> {
            return arrayOfNulls(size)
        }
    }
}
