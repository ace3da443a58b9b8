/*
 * Holds a delivery-dates response read by Gson and passes it between Android components as a
 * Parcelable. Dates arrive as "yyyy-MM-dd" strings. The derived getters rebuild their lists on
 * every access, using Arabic or English according to AppPrefs.languageFlag. An entry that cannot
 * be parsed is kept as the original string, or becomes 0 in timeL, so each derived list keeps the
 * length and order of deliveryDates. The write order in writeToParcel must match the read order in
 * Creator.
 */
package com.ems.mybox.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.helpers.AppPrefs
import app.helpers.MonthNames
import app.helpers.wrapWithBidiMark
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class ResponseDeliveryDates(

	@field:SerializedName("message_ar")
	val messageAr: String? = null,

	@field:SerializedName("Counter")
	val counter: Long? = null,

	val counterFetchedAt: Long = System.currentTimeMillis(),

    @field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("deliveryDates")
	val deliveryDates: List<String>? = null


): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageAr)
        // A 0/1 flag comes before the Long so that createFromParcel can restore a null counter.
        // For example, counter = 5 writes 1 then 5, and null writes only 0.
        if (counter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(counter)
        }
        parcel.writeLong(counterFetchedAt)
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeStringList(deliveryDates)

    }

    override fun describeContents(): Int = 0

    /**
     * Builds labels from the day number in English digits and the weekday in the chosen locale,
     * wrapped with a bidi mark. For example, the fifth of a month that falls on a Friday gives "5
     * Friday" in English.
     */
    val deliveryDatesDisplay: List<String>? get() {

        var lan = if (AppPrefs.languageFlag) Locale("ar") else Locale.ENGLISH
        return deliveryDates?.map { dateStr ->

            try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // If parse returns null, the original string is shown.
                val date = format.parse(dateStr) ?: return@map dateStr
                val day = SimpleDateFormat("d", Locale.ENGLISH).format(date)
                val weekday = SimpleDateFormat("EEEE", lan).format(date)
                "$day $weekday".wrapWithBidiMark()
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    /**
     * In Arabic mode, Calendar.MONTH counts from 0 (January is 0). That value is looked up in
     * MonthNames.monthNumbers, and the name at the same position in MonthNames.names is used. If
     * the month is absent, indexOf gives -1, the index throws, and the catch returns the original
     * string.
     */
    val monthName: List<String>? get() {
        // The result of this call is discarded
        deliveryDates?.toTypedArray().contentToString()
        val lan = if (AppPrefs.languageFlag) Locale("ar") else Locale.ENGLISH
        return deliveryDates?.map { dateStr ->

            try {
                if (AppPrefs.languageFlag) {
                    val months = MonthNames.names
                    val indices = MonthNames.monthNumbers
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val date = format.parse(dateStr) ?: return@map dateStr
                    val calendar = Calendar.getInstance().apply { time = date }
                    val month = calendar.get(Calendar.MONTH)
                    months[indices.indexOf(month)]
                } else {
                    // In English mode, the full month name comes from the "MMMM" pattern.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val date = format.parse(dateStr) ?: return@map dateStr
                    val format2 = SimpleDateFormat("MMMM", lan)
                    format2.format(date)
                }
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    fun getNowLaterDialogDates(){

    }

    /**
     * Gives epoch milliseconds at midnight in the device's default time zone. A parse failure,
     * including a null result dereferenced by .time, yields 0L.
     */
    val timeL: List<Long>? get() {
        return deliveryDates?.map { dateStr ->
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateStr).time
            } catch (e: Exception) {
                0L
            }
        }
    }

    /**
     * Produces the same labels as deliveryDatesDisplay.
     */
    fun getNowLaterDialogDatesDisplay(): List<String>? {
        var lan = if (AppPrefs.languageFlag) Locale("ar") else Locale.ENGLISH
        return deliveryDates?.map { dateStr ->

            try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = format.parse(dateStr) ?: return@map dateStr
                val day = SimpleDateFormat("d", Locale.ENGLISH).format(date)
                val weekday = SimpleDateFormat("EEEE", lan).format(date)
                "$day $weekday".wrapWithBidiMark()
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    class Creator : Parcelable.Creator<ResponseDeliveryDates> {
        override fun createFromParcel(parcel: Parcel): ResponseDeliveryDates {
            return ResponseDeliveryDates(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ResponseDeliveryDates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseDeliveryDates> = Creator()
    }
}
