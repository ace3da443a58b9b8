/*
 * Turns a 24-hour time string into a 12-hour display string.
 */
@file:JvmName("ResponseTaxAndDeliveryKt")

package com.ems.mybox.model

import java.text.SimpleDateFormat
import java.util.Locale

fun String?.getPrefTimeDisplay(): String? {
    var output = this
    try {
        val inFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val outFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        // If the input is null or does not parse, the catch returns it unchanged; "14:30:00"
        // becomes "2:30 PM".
        val parsed = inFormat.parse(this)
        output = outFormat.format(parsed.time)
    } catch (e: Exception) {
    }
    return output
}
