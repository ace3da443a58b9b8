/*
 * Single-method callback taking the picker and two selected string values, so it can be written as
 * a lambda.
 */
package app.picker

import studio.clapp.wheelpicker.WheelPicker

fun interface WheelPickerListener {

    fun onValuesSelected(picker: WheelPicker, first: String, second: String)
}
