/*
 * Holds the delivery-menu reply that Gson builds from the server's JSON, and lets it travel
 * between Android components as a Parcelable. Gson fills the constructor properties and the two
 * body properties, startDate and subsequentDate. writeToParcel flattens only the constructor
 * properties, in their declared order, and CREATOR.createFromParcel rebuilds them by reading in
 * that same order. Any field added, removed or reordered must change both methods in step, or
 * every later read will take the wrong bytes.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is nullable and defaults to null, so a key missing from the JSON
 * leaves its property null. The JSON keys "group_quantity" and "portein_list" fill groups and
 * protein_list.
 */
data class ResponseDELIVERYMENU(

    @field:SerializedName("message_ar")
    val messageAr: String? = null,

    @field:SerializedName("friday_on_thursday_msg")
    val friday_on_thursday_msg: String? = null,

    @field:SerializedName("itemDescription")
    val itemDescription: String? = null,

    @field:SerializedName("menuDescription")
    val menuDescription: String? = null,

    @field:SerializedName("plandetails")
    val plandetails: HideDetails? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("cutoff")
    val cutoff: String? = null,

    @field:SerializedName("6day_msg")
    val `6day_msg`: String? = null,

    @field:SerializedName("viewSelectedDescription")
    val viewSelectedDescription: String? = null,

    @field:SerializedName("deliveryDates")
    val deliveryDates: List<DeliveryDatesItem>? = null,

    @field:SerializedName("sequence_quantity")
    val sequence_quantity: List<Seq>? = null,

    @field:SerializedName("group_quantity")
    val groups: List<Group>? = null,

    @field:SerializedName("carb_list")
    val carb_list: List<Carb>? = null,

    @field:SerializedName("portein_list")
    val protein_list: List<Proteins>? = null

) : Parcelable
{
    /**
     * The start date the server gives for this page of dates ("start_date"). Not parcelled: a
     * menu read back from a Parcel has it null.
     */
    @field:SerializedName("start_date")
    val startDate: String? = null

    /** The date the next page of dates starts on ("subsequent_date"); null on the last page. */
    @field:SerializedName("subsequent_date")
    val subsequentDate: String? = null

    // Nullable strings go out as they are. Each nullable object or list is first marked with an
    // int, 0 for null and 1 for present. For example, deliveryDates holding two items writes 1, 2
    // and then each item, while a null list writes only 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, and readString returns null for it, so strings need no
        // flag.
        out.writeString(messageAr)
        out.writeString(friday_on_thursday_msg)
        out.writeString(itemDescription)
        out.writeString(menuDescription)
        // The flag lets the reader skip HideDetails.CREATOR when nothing was written, since
        // writeToParcel cannot be called on null.
        if (plandetails==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            plandetails.writeToParcel(out,flags)
        }
        out.writeString(message)
        out.writeString(status)
        out.writeString(cutoff)
        out.writeString(`6day_msg`)
        out.writeString(viewSelectedDescription)
        if (deliveryDates==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            // The size follows the flag so that createFromParcel can build a list of exactly that
            // length. An empty list writes 1 and 0, and it reads back as an empty list, not null.
            out.writeInt(deliveryDates.size)
            deliveryDates.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (sequence_quantity==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            out.writeInt(sequence_quantity.size)
            sequence_quantity.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (groups==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            out.writeInt(groups.size)
            groups.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (carb_list==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            out.writeInt(carb_list.size)
            carb_list.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (protein_list==null)
        {
            out.writeInt(0 )
        }
        else
        {
            out.writeInt(1)
            out.writeInt(protein_list.size)
            protein_list.forEach {
                it.writeToParcel(out,flags)
            }
        }

    }

    // Zero means the parcelled contents carry no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion is named CREATOR, it becomes the class's static CREATOR field, which
    // Android looks up to unparcel this type.
    companion object CREATOR : Parcelable.Creator<ResponseDELIVERYMENU> {
        override fun createFromParcel(parcel: Parcel): ResponseDELIVERYMENU {
            // Nullable values are prefixed with a 0/1 flag; lists also carry their size
            return ResponseDELIVERYMENU(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else HideDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else List(parcel.readInt()) { DeliveryDatesItem.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt()==0) null else List(parcel.readInt()) { Seq.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt()==0) null else List(parcel.readInt()) { Group.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt()==0) null else List(parcel.readInt()) { Carb.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt()==0) null else List(parcel.readInt()) { Proteins.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ResponseDELIVERYMENU?> {
            return arrayOfNulls(size)
        }
    }
}
