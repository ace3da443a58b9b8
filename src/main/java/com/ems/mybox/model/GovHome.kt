/*
 * Parcelable Gson model pairing a zone id with a name, with the parcel code generated by
 * @Parcelize.
 */
package com.ems.mybox.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GovHome(

    @SerializedName("zone_id") val zoneId: String? = null,

    @SerializedName("name") val name: String? = null

)  : Parcelable
