/*
 * Names one off day of a plan, filled from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanOffDays(
        @SerializedName("dayname")
        val dayname: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null dayname is written as a null string and read back as null, so the round trip
        // keeps it.
        out.writeString(dayname)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PlanOffDays> {
        override fun createFromParcel(parcel: Parcel): PlanOffDays {
            return PlanOffDays(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlanOffDays?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR by name to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlanOffDays> = Creator()
    }
}
