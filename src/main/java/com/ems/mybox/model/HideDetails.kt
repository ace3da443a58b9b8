/*
 * Carries a hide side name and recipe type that Gson reads from JSON, and passes them between
 * Android components as a Parcel. The name is written first and the type second, and
 * createFromParcel reads them back in that same order.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HideDetails(
        @SerializedName("hide_side_name")
        val hideSideName: String? = null,
        @SerializedName("hide_recipe_type")
        val hideRecipeType: String? = null


) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hideSideName)
        writeString(hideRecipeType)


    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HideDetails> = object : Parcelable.Creator<HideDetails> {
            // Reads the name first, then the type.
            override fun createFromParcel(source: Parcel): HideDetails = with(source) {
                HideDetails(
                        readString(),
                        readString()

                )
            }

            override fun newArray(size: Int): Array<HideDetails?> = arrayOfNulls(size)
        }
    }
}
