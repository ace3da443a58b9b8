/*
 * Holds one group entry that Gson reads from JSON, where every field is a nullable string, and
 * passes it between Android components as a Parcel. writeToParcel and CREATOR must keep the same
 * seven-field order, because createFromParcel reads the values back by position.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Group(
        @SerializedName("plan_group_sequence_id")
        val plan_group_sequence_id: String? = null,
        @SerializedName("product_id")
        val product_id: String? = null,
        @SerializedName("group_id")
        val group_id: String? = null,
        @SerializedName("quantity")
        val quantity: String? = null,
        @SerializedName("group_name")
        val group_name: String? = null,
        @SerializedName("group_image")
        val group_image: String? = null,
        @SerializedName("hide_recipe_type")
        val hide_recipe_type: String? = null

) : Parcelable {
    /**
     * Declared outside the constructor, so it is not written to the Parcel, is left out of the
     * data class equals, hashCode and copy, and is false again after unparcelling.
     */
    var isGroupSelectedTemp: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(plan_group_sequence_id)
        writeString(product_id)
        writeString(group_id)
        writeString(quantity)
        writeString(group_name)
        writeString(group_image)
        writeString(hide_recipe_type)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            // Reads the seven strings in the order writeToParcel wrote them; each may come back
            // null.
            override fun createFromParcel(source: Parcel): Group = with(source) {
                Group(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()

                )
            }

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }
}
