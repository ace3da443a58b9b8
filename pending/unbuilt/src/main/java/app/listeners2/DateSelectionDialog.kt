/*
 * Keeps selections in an insertion-ordered map, reports a fixed title and that it can be
 * dismissed, and empties the map through clearCache. Its companion helpers each pass one picker's
 * currentIndex from a TimePickerBaseBinding to that same picker's b method.
 */
package app.listeners2

import app.databinding.TimePickerBaseBinding

open class DateSelectionDialog : GroupingViewModel() {
    private val selections = LinkedHashMap<Any, Any>()
    private val title = "Date Selection"

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun getThirdPickerValue(binding: TimePickerBaseBinding): String? {
            return binding.minutePicker.b(binding.minutePicker.currentIndex)
        }

        @JvmStatic
        fun getFirstPickerValue(source: TimePickerBaseBinding): String? {
            return source.amPmPicker.b(source.amPmPicker.currentIndex)
        }

        @JvmStatic
        fun getSecondPickerValue(timePickerBase: TimePickerBaseBinding): String? {
            return timePickerBase.hourPicker.b(timePickerBase.hourPicker.currentIndex)
        }
    }

    override fun clearCache() {
        selections.clear()
    }

    override fun isDismissible(): Boolean = true

    override fun getTitle(): String = title

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, so stored selections are dropped once the view is
        // gone.
        clearCache()
    }
}
