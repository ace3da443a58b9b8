/*
 * Holds one day of a subscription plan, read from JSON through its Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, with the menu list written after a presence flag and a size.
 * Getters work out a Friday check from the date and a sorted signature of the selected menu items.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

data class SubDatesArrayItem (
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("dayCount")
    val dayCount: String? = null,
    @SerializedName("week")
    var week: String? = null,
    @SerializedName("dayName")
    val dayName: String? = null,
    @SerializedName("total_calories_count")
    val totalCaloriesCount: String? = null,
    @SerializedName("isSeleted")
    var isSeleted: String? = null,
    @SerializedName("menu")
    var menu: List<MenuItem>? = null,
    @SerializedName("status")
    val status: String? = null,
    var selectedGroupIDSForMyPlanEdit : ArrayList<String>? = null
) : Parcelable {

    /**
     * These body fields are not parceled and not part of equals, so a copy read back from a parcel
     * has isMenuLoaded false, no deliveryStatusOfPrevDay and editStatusOfPrevDay "1".
     */
    var isMenuLoaded : Boolean = false
    var deliveryStatusOfPrevDay : String? = null
    // Always "1" initially; changed by the caller
    var editStatusOfPrevDay : String? = "1"

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<MenuItem>(size)
            for (index in 0 until size) {
                list.add(parcelableCreator<MenuItem>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * A null date fails at the !! and a malformed one fails in parse; both cases return 0, which
     * matches no Calendar weekday.
     */
    private fun dayOfWeek(): Int {
        return try {
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            cal.timeInMillis = sdf.parse(date!!).time // date of interest
            cal[Calendar.DAY_OF_WEEK]
        } catch (ex: Exception) {
            0
        }
    } //1	Sunday	6	Friday

    /**
     * A missing or unparseable date gives 0, so this is false.
     */
    val isFriday: Boolean
        get() = dayOfWeek() == 6

    /**
     * Null when menu is null; otherwise it is sorted by menu_id, so item order doesn't change the
     * result; for example, menu_id 7, qtyIntZ 2, carb_id 3 and portein_id 5 give "7_2 3 5".
     */
    val selectedSignature: List<String>?
        get() {
            val selmenu = menu?.filter { item -> item.isSelectedInView }
            return selmenu?.sortedBy { item -> item.menu_id }
                ?.map { item -> "${item.menu_id}_${item.qtyIntZ} ${item.carb_id} ${item.portein_id}" }
        }

    override fun toString(): String {
        return super.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dayCount)
        parcel.writeString(week)
        parcel.writeString(dayName)
        parcel.writeString(totalCaloriesCount)
        parcel.writeString(isSeleted)
        // A local val lets the null check smart-cast the mutable property.
        val menu = this.menu
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menu.size)
            for (item in menu) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(status)
        // Read back last by createStringArrayList, which returns null for a null list.
        parcel.writeStringList(selectedGroupIDSForMyPlanEdit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubDatesArrayItem> {
        override fun createFromParcel(parcel: Parcel): SubDatesArrayItem {
            return SubDatesArrayItem(parcel)
        }

        override fun newArray(size: Int): Array<SubDatesArrayItem?> {
            return arrayOfNulls(size)
        }
    }

}
