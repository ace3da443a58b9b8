/*
 * Carries one resolved address and its coordinates between Android components through a Parcel.
 * The primary constructor sets all seven fields. The Parcel constructor, used by CREATOR, reads
 * them back in exactly the order that writeToParcel writes them.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class GeoCoderResponse(
    val formattedAddress: String,
    val title: String,
    val premise: String,
    val sublocality: String,
    val street_number: String,
    val postal_code: String,
    val latLng: LatLng
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GeoCoderResponse> {
        override fun createFromParcel(parcel: Parcel): GeoCoderResponse {
            return GeoCoderResponse(parcel)
        }

        override fun newArray(size: Int): Array<GeoCoderResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must stay in the same order as writeToParcel. A null string or LatLng throws
     * NullPointerException at its !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(LatLng::class.java.classLoader)!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedAddress)
        parcel.writeString(title)
        parcel.writeString(premise)
        parcel.writeString(sublocality)
        parcel.writeString(street_number)
        parcel.writeString(postal_code)
        // LatLng is nested as its own Parcelable, so reading it back needs LatLng's class loader.
        parcel.writeParcelable(latLng,flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
