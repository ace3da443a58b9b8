/*
 * Holds one consultation offer parsed from JSON: item and consultant images, bio, description,
 * price, names and designation, all nullable Strings matched by @SerializedName keys. It is
 * Parcelable: writeToParcel writes the nine strings in constructor order, and the CREATOR
 * companion reads them back in that same order to rebuild an equal object.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsultationsItem(@SerializedName("image") val image:String? = null,
                             @SerializedName("consultation_id") val consultationId:String? = null,
                             @SerializedName("fld_bio") val fldBio:String? = null,
                             @SerializedName("fld_description") val fldDescription:String? = null,
                             @SerializedName("price") val price:String? = null,
                             @SerializedName("consultant_image") val consultantImage:String? = null,
                             @SerializedName("fld_name") val fldName:String? = null,
                             @SerializedName("consultant_name") val consultantName:String? = null,
                             @SerializedName("designation") val designation:String? = null): Parcelable{
    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is image, consultationId, fldBio, fldDescription, price, consultantImage,
     * fldName, consultantName, designation, and it must match the constructor order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(consultationId)
        out.writeString(fldBio)
        out.writeString(fldDescription)
        out.writeString(price)
        out.writeString(consultantImage)
        out.writeString(fldName)
        out.writeString(consultantName)
        out.writeString(designation)
    }
    companion object CREATOR : Parcelable.Creator<ConsultationsItem> {
        override fun createFromParcel(parcel: Parcel): ConsultationsItem {
            // Nine positional reads map to the constructor parameters in declaration order; a null
            // written for any field reads back as null.
            return ConsultationsItem(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ConsultationsItem?> {
            return arrayOfNulls(size)
        }
    }
}
