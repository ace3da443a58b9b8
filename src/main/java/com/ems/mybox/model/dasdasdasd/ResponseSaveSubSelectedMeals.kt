/*
 * Holds a Gson-mapped server response about saved meal selections and carries it between Android
 * components as a Parcelable. Parcel order is positional: writeToParcel writes fields in
 * constructor-parameter order, and createFromParcel reads them back in that same order as
 * constructor arguments, so the two must change together. Each nullable object is preceded by an
 * int flag (0 for null, 1 for present), and each list writes a flag, its size, then a flag plus
 * payload per element. Nested models serialize themselves through their own writeToParcel and
 * CREATOR.
 */
package com.ems.mybox.model.dasdasdasd

import android.os.Parcel
import android.os.Parcelable
import com.ems.mybox.model.Carb
import com.ems.mybox.model.Group
import com.ems.mybox.model.HideDetails
import com.ems.mybox.model.Proteins
import com.ems.mybox.model.Seq
import com.google.gson.annotations.SerializedName

/**
 * calorie and price have no SerializedName, so Gson matches them by property name; their defaults
 * are the literal strings "calorie" and "price".
 */
data class ResponseSaveSubSelectedMeals(
	@field:SerializedName("6day_msg")
    val jsonMember6dayMsg: String? = null,
	@field:SerializedName("customer_menu_id")
    var customerMenuId: String? = null,
	@field:SerializedName("order_id")
    var order_id: String? = null,
	@field:SerializedName("total_menu_days")
    var total_menu_days: String? = null,
	@field:SerializedName("selectedDates")
    val selectedDates: List<SelectedDatesItem?>? = null,
	@field:SerializedName("plandetails")
    val plandetails: HideDetails? = null,
	@field:SerializedName("message")
    var message: String? = null,
	@field:SerializedName("message_ar")
    val messageAr: String? = null,
	@field:SerializedName("portein_list")
    val porteinList: List<Proteins?>? = null,
	@field:SerializedName("menuDescription")
    val menuDescription: String? = null,
	@field:SerializedName("sequence_quantity")
    val sequenceQuantity: List<Seq?>? = null,
	@field:SerializedName("carb_list")
    val carbList: List<Carb?>? = null,
	@field:SerializedName("total_delivery_days")
    var totalDeliveryDays: String? = null,
	@field:SerializedName("group_quantity")
    val groupQuantity: List<Group?>? = null,
	@field:SerializedName("itemDescription")
    val itemDescription: String? = null,
	@field:SerializedName("status")
    var status: String? = null,
	var calorie: String? = "calorie",
	var price: String? = "price") : Parcelable

{
	// Strings go straight to writeString because Parcel writes and reads null strings itself; only
	// objects and lists need explicit presence flags.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(jsonMember6dayMsg)
		out.writeString(customerMenuId)
		out.writeString(order_id)
		out.writeString(total_menu_days)
		// For example, a list [a, null] is written as 1, 2, 1, a's fields, 0, and a null list is
		// just 0.
		if (selectedDates == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(selectedDates.size)
			selectedDates.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		// A single object gets one presence flag and no size.
		if (plandetails == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			plandetails.writeToParcel(out, flags)
		}
		out.writeString(message)
		out.writeString(messageAr)
		if (porteinList == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(porteinList.size)
			porteinList.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(menuDescription)
		if (sequenceQuantity == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(sequenceQuantity.size)
			sequenceQuantity.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		if (carbList == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(carbList.size)
			carbList.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(totalDeliveryDays)
		if (groupQuantity == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(groupQuantity.size)
			groupQuantity.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(itemDescription)
		out.writeString(status)
		// These two are written last, so the reader's final two readString calls fill calorie and
		// price.
		out.writeString(calorie)
		out.writeString(price)
	}

	// Zero means the parcel contains no special objects such as file descriptors.
	override fun describeContents() = 0

	// The companion is named CREATOR because Parcelable unmarshalling looks the creator up under
	// that name.
	companion object CREATOR : Parcelable.Creator<ResponseSaveSubSelectedMeals> {
		/**
		 * Kotlin evaluates arguments left to right, so each read consumes the parcel in exactly
		 * the sequence writeToParcel produced; a mismatch shifts every later field.
		 */
		override fun createFromParcel(parcel: Parcel) = ResponseSaveSubSelectedMeals(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ArrayList<SelectedDatesItem?>().let {
				// The size is read only after a 1 flag; per-element 0 flags become null entries,
				// so the list keeps the written length.
				val size = parcel.readInt()
				// A written size of 0 skips the loop and yields an empty list, which stays
				// distinct from a null list.
				for (i in 0 until size) {
					it.add(
						if (parcel.readInt() == 0) null else SelectedDatesItem.CREATOR.createFromParcel(parcel)
					)
				}
				it
			},
			if (parcel.readInt() == 0) null else HideDetails.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ArrayList<Proteins?>().let {
				val size = parcel.readInt()
				for (i in 0 until size) {
					it.add(
						if (parcel.readInt() == 0) null else Proteins.CREATOR.createFromParcel(parcel)
					)
				}
				it
			},
			parcel.readString(),
			if (parcel.readInt() == 0) null else ArrayList<Seq?>().let {
				val size = parcel.readInt()
				for (i in 0 until size) {
					it.add(
						if (parcel.readInt() == 0) null else Seq.CREATOR.createFromParcel(parcel)
					)
				}
				it
			},
			if (parcel.readInt() == 0) null else ArrayList<Carb?>().let {
				val size = parcel.readInt()
				for (i in 0 until size) {
					it.add(
						if (parcel.readInt() == 0) null else Carb.CREATOR.createFromParcel(parcel)
					)
				}
				it
			},
			parcel.readString(),
			if (parcel.readInt() == 0) null else ArrayList<Group?>().let {
				val size = parcel.readInt()
				for (i in 0 until size) {
					it.add(
						if (parcel.readInt() == 0) null else Group.CREATOR.createFromParcel(parcel)
					)
				}
				it
			},
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)

		/**
		 * Returns an array of the requested length with every slot null.
		 */
		override fun newArray(size: Int) = arrayOfNulls<ResponseSaveSubSelectedMeals>(size)
	}
}
