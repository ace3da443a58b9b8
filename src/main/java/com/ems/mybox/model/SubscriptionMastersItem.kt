/*
 * Holds a named subscription master and its list of subscription types, read from JSON through
 * Gson names and sent across Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on field order. The list is written after a presence flag and a size, and
 * each element has its own flag so null entries survive the round trip.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SubscriptionMastersItem (
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("subscription_master_id")
    val subscriptionMasterId: String? = null,
    @SerializedName("subscriptiontypes")
    val subscriptiontypes: List<SubscriptiontypesItem?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each item behind its own presence flag
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SubscriptiontypesItem?>(size)
            for (index in 0 until size) {
                // A 0 flag becomes a null entry; otherwise SubscriptiontypesItem.CREATOR reads the
                // item's fields from the same position.
                list.add(if (parcel.readInt() == 0) null else SubscriptiontypesItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun toString(): String {
        return "SubscriptionMastersItem(name=$name, subscriptionMasterId=$subscriptionMasterId, subscriptiontypes=$subscriptiontypes)"
    }

    /**
     * The list [A, null] writes 1, 2, 1, A's fields and then 0. A null list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(subscriptionMasterId)
        val subscriptiontypes = this.subscriptiontypes
        if (subscriptiontypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptiontypes.size)
            for (item in subscriptiontypes) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionMastersItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionMastersItem {
            return SubscriptionMastersItem(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionMastersItem?> {
            return arrayOfNulls(size)
        }
    }

}
