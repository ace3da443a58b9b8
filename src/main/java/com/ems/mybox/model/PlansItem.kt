/*
 * Holds one meal plan as Gson maps it from JSON, and makes it Parcelable so Android components can
 * pass it to each other. Gson fills each constructor property from the key in its annotation.
 * writeToParcel flattens the properties in a fixed order, and the nested Creator rebuilds them by
 * reading in that same order, passing the values by position into the constructor. Nested
 * PlanOffDays, SubscriptionType and SelctedPortion values are written by their own writeToParcel
 * and read back through their CREATOR. The parentRest link travels in neither the JSON nor the
 * parcel.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every scalar property is a nullable String, including prices, counts and status flags, so
 * callers must parse and null-check them. Only plan_offdays has a non-null default (an empty
 * list), and only fav can be reassigned. Because this is a data class, equals, hashCode and copy
 * use just these constructor properties.
 */
data class PlansItem(

        @SerializedName("price_20_day")
        val price20Day: String? = null,

        @SerializedName("no_of_snacks")
        val noOfSnacks: String? = null,

        @SerializedName("menu_info")
        val menu_info: String? = null,

        @SerializedName("show_friday_on_thursday")
        val show_friday_on_thursday: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("no_of_meals")
        val noOfMeals: String? = null,

        @SerializedName("plan_offdays")
        val plan_offdays: ArrayList<PlanOffDays> = ArrayList(),

        @SerializedName("price_3_day")
        val price3Day: String? = null,

        @SerializedName("web_image")
        val webImage: String? = null,

        @SerializedName("launch_date_status")
        val launchDateStatus: String? = null,

        @SerializedName("plan_image")
        val planImage: String? = null,

        @SerializedName("price_3_weeks")
        val price3Weeks: String? = null,

        @SerializedName("rate")
        val rate: String? = null,

        @SerializedName("price")
        val price: String? = null,

        @SerializedName("fav")
        var fav: String? = null,

        @SerializedName("price_24_weeks")
        val price24Weeks: String? = null,

        @SerializedName("price_12_weeks")
        val price12Weeks: String? = null,

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("price_1_day")
        val price1Day: String? = null,

        @SerializedName("price_8_weeks")
        val price8Weeks: String? = null,

        @SerializedName("price_5_day")
        val price5Day: String? = null,

        @SerializedName("restaurant_name")
        val restaurantName: String? = null,

        @SerializedName("price_monthly")
        val priceMonthly: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("launch_date")
        val launchDate: String? = null,

        @SerializedName("subscription_type")
        val subscriptionType: SubscriptionType? = null,

        @SerializedName("sort_order")
        val sort_order: String? = null,

        @SerializedName("plan_id")
        val planId: String? = null,

        @SerializedName("busy_status")
        val busy_status: String? = null,

        @SerializedName("price_2_weeks")
        val price2Weeks: String? = null,

        @SerializedName("additional_page")
        val additional_page: String? = null,

        @SerializedName("side_portion")
        val side_portion: String? = null,

        @SerializedName("plan_type_id")
        val plan_type_id: String? = null,

        @SerializedName("plan_type_id_2")
        val plan_type_id_2: String? = null,

        @SerializedName("carb_portion")
        val carb_portion: String? = null,

        @SerializedName("protein_portion")
        val protein_portion: String? = null,

        @SerializedName("show_portion")
        val show_portion: String? = null,

        @SerializedName("fixed_status")
        val fixed_status: String? = null,

        @SerializedName("no_menu_status")
        val no_menu_status: String? = null,

        @SerializedName("enable_medical_history")
        val enable_medical_history: String? = null,

        @SerializedName("enable_seasoning")
        val enable_seasoning: String? = null,

        @SerializedName("civil_id")
        val civil_id: String? = null,

        @SerializedName("civil_id_type")
        val civil_id_type: String? = null,

        @SerializedName("portions")
        val portions: ArrayList<SelctedPortion>? = null

) : Parcelable{

        // Declared in the body, so it is not part of equals, hashCode or copy. Gson skips
        // transient fields by default, and writeToParcel does not write it, so after a parcel
        // round trip it comes back null and the caller must set it again.
        @Transient
        var parentRest: Restaurant? = null

        // The write order is the contract with createFromParcel, which reads positionally. A new
        // property must be written and read at the same position in both places; otherwise every
        // later value is read into the wrong property.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(price20Day)
                parcel.writeString(noOfSnacks)
                parcel.writeString(menu_info)
                parcel.writeString(show_friday_on_thursday)
                parcel.writeString(description)
                parcel.writeString(noOfMeals)
                // The count goes first so the reader knows how many entries follow. An empty list
                // writes just 0 and no items.
                parcel.writeInt(plan_offdays.size)
                for (item in plan_offdays){
                        // Each off-day writes its own fields inline, back to back, with no
                        // per-item marker.
                        item.writeToParcel(parcel,flags)
                }
                parcel.writeString(price3Day)
                parcel.writeString(webImage)
                parcel.writeString(launchDateStatus)
                parcel.writeString(planImage)
                parcel.writeString(price3Weeks)
                parcel.writeString(rate)
                parcel.writeString(price)
                // fav is the one mutable property, so the parcel carries whatever value it holds
                // at write time, not necessarily the value parsed from JSON.
                parcel.writeString(fav)
                parcel.writeString(price24Weeks)
                parcel.writeString(price12Weeks)
                parcel.writeString(image)
                parcel.writeString(price1Day)
                parcel.writeString(price8Weeks)
                parcel.writeString(price5Day)
                parcel.writeString(restaurantName)
                parcel.writeString(priceMonthly)
                parcel.writeString(name)
                parcel.writeString(launchDate)
                // a leading 0/1 marks whether the subscription type follows
                if (subscriptionType == null)
                        parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        // subscriptionType is a val, so the null check above lets Kotlin
                        // smart-cast it here.
                        subscriptionType.writeToParcel(parcel, flags)
                }
                parcel.writeString(sort_order)
                parcel.writeString(planId)
                parcel.writeString(busy_status)
                parcel.writeString(price2Weeks)
                parcel.writeString(additional_page)
                parcel.writeString(side_portion)
                parcel.writeString(plan_type_id)
                parcel.writeString(plan_type_id_2)
                parcel.writeString(carb_portion)
                parcel.writeString(protein_portion)
                parcel.writeString(show_portion)
                parcel.writeString(fixed_status)
                parcel.writeString(no_menu_status)
                parcel.writeString(enable_medical_history)
                parcel.writeString(enable_seasoning)
                parcel.writeString(civil_id)
                parcel.writeString(civil_id_type)
                // The 0/1 flag keeps null distinct from an empty list. Null writes only 0. An
                // empty list writes 1 then 0. A two-item list writes 1, 2 and then both items.
                if (portions == null)
                        parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        parcel.writeInt(portions.size)
                        for (item in portions)
                                item.writeToParcel(parcel, flags)
                }
        }

        // Zero declares that the parcel carries no file descriptors or other special objects.
        override fun describeContents(): Int {
                return 0
        }

        // A nested class rather than an object. The companion's CREATOR holds the single instance
        // that Android uses.
        class Creator : Parcelable.Creator<PlansItem> {
                override fun createFromParcel(parcel: Parcel): PlansItem {
                        // Arguments are positional and must follow the constructor's parameter
                        // order, which here matches the write order. One extra or missing read
                        // shifts every following value into the wrong property.
                        return PlansItem(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                ArrayList<PlanOffDays>().apply {
                                        // Reads the count written by writeToParcel. The loop then
                                        // consumes exactly that many PlanOffDays records, so a
                                        // count of 0 leaves an empty list.
                                        val size = parcel.readInt()
                                        for (i in 0 until size) {
                                                // PlanOffDays.CREATOR must read exactly the bytes
                                                // that PlanOffDays.writeToParcel wrote, or the
                                                // strings after the list go out of alignment.
                                                add(PlanOffDays.CREATOR.createFromParcel(parcel))
                                        }
                                },
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else SubscriptionType.CREATOR.createFromParcel(parcel),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else ArrayList<SelctedPortion>().apply {
                                        // Reached only when the preceding flag was 1. Here the
                                        // count is read as a second int, mirroring the
                                        // flag-then-size pair that writeToParcel emits.
                                        val size = parcel.readInt()
                                        for (i in 0 until size) {
                                                // Each SelctedPortion is rebuilt by its own CREATOR
                                                // in the order it was written, so the list keeps its
                                                // original order.
                                                add(SelctedPortion.CREATOR.createFromParcel(parcel))
                                        }
                                }
                        )
                }

                /**
                 * Android calls this to size typed arrays of parcelables. The slots start null and
                 * are filled later by createFromParcel.
                 */
                override fun newArray(size: Int): Array<PlansItem?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PlansItem> = Creator()
        }
}
