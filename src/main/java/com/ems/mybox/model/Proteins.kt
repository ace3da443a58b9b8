/*
 * Protein entry with id, name and weight strings that Android components pass around as a
 * Parcelable.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Proteins(
    @SerializedName("portein_id") val portein_id: String? = null,
    @SerializedName("portein_name") val portein_name: String? = null,
    @SerializedName("weight") val weight: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(portein_id)
            writeString(portein_name)
            writeString(weight)
        }
    }

    override fun describeContents() = 0


    class Creator : Parcelable.Creator<Proteins> {
        /**
         * Reads the values in the order writeToParcel wrote them (id, name, weight); reordering
         * either side swaps fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            Proteins(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Proteins?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Proteins> = Creator()
    }
}
