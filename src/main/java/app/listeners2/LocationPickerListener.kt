package app.listeners2

import app.databinding.TimePickerBaseBinding
import studio.clapp.wheelpicker.WheelPickerListener
import studio.clapp.wheelpicker.WheelPicker

/**
 * Keeps the hour and amPm pickers on a combination that exists in entries when the minute changes.
 * Entries order decides which match wins.
 */
class LocationPickerListener(
    val entries: ArrayList<ClockItem>,
    val binding: TimePickerBaseBinding
) : WheelPickerListener {

    override fun onValueChanged(picker: WheelPicker, oldVal: String, newVal: String) {

        // Try full match first (minute + hour + amPm)
        val full = entries.firstOrNull {
            it.minute == newVal && it.hour == hourOf(binding) && it.amPm == amPmOf(binding)
        }
        if (full != null) {
            // Nothing to change
            return
        }

        // Try minute + amPm, then adjust the hour
        val byMinuteAndAmPm = entries.firstOrNull {
            it.minute == newVal && it.amPm == amPmOf(binding)
        }
        if (byMinuteAndAmPm != null) {
            binding.hourPicker.setValue(byMinuteAndAmPm.hour)
            return
        }

        // Try minute + hour, then adjust amPm
        val byMinuteAndHour = entries.firstOrNull {
            it.minute == newVal && it.hour == hourOf(binding)
        }
        if (byMinuteAndHour != null) {
            binding.amPmPicker.setValue(byMinuteAndHour.amPm)
            return
        }

        // Fallback: the first entry with this minute sets both amPm and hour
        val byMinuteOnly = entries.firstOrNull { it.minute == newVal }
        // If no entry has this minute, the hour and amPm pickers are left unchanged.
        if (byMinuteOnly != null) {
            binding.amPmPicker.setValue(byMinuteOnly.amPm)
            binding.hourPicker.setValue(byMinuteOnly.hour)
        }
    }
}
