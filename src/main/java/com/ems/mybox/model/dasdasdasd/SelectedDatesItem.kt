/*
 * Holds one date and its recipe list, filled from JSON by Gson through the serialized names, and
 * flattens it into a Parcel and back so it can pass between Android components. writeToParcel and
 * createFromParcel must stay in step: both handle date, dayNumber, a list-presence flag, a count
 * and per-item flags in that same order.
 */
package com.ems.mybox.model.dasdasdasd

import android.os.Parcel
import android.os.Parcelable
import com.ems.mybox.model.MenuItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SelectedDatesItem(
    @SerializedName("date")
    val date: String? = null,
    var dayNumber: String? = null,
    @SerializedName("recipes")
    val recipes: List<MenuItem?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dayNumber)
        // A presence flag precedes the list, and each item is preceded by its own flag.
        if (recipes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the items so the reader can size its list and loop
            // exactly that many times; a two-item list whose second entry is null writes 1, 2, 1,
            // the first item's bytes, then 0.
            parcel.writeInt(recipes.size)
            for (item in recipes) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SelectedDatesItem(date=$date, dayNumber=$dayNumber, recipes=$recipes)"
    }

    companion object CREATOR : Parcelable.Creator<SelectedDatesItem> {
        override fun createFromParcel(parcel: Parcel): SelectedDatesItem {
            val date = parcel.readString()
            val dayNumber = parcel.readString()
            var recipes: ArrayList<MenuItem?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<MenuItem?>(size)
                repeat(size) {
                    // A zero flag restores a null entry without reading any item bytes; otherwise
                    // the MenuItem creator reads what item.writeToParcel wrote.
                    list.add(if (parcel.readInt() == 0) null else parcelableCreator<MenuItem>().createFromParcel(parcel))
                }
                recipes = list
            }
            return SelectedDatesItem(date, dayNumber, recipes)
        }

        override fun newArray(size: Int): Array<SelectedDatesItem?> {
            return arrayOfNulls(size)
        }
    }
}
