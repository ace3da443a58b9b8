package app.listeners2

import app.databinding.TimePickerBaseBinding
import studio.clapp.wheelpicker.WheelPickerListener
import studio.clapp.wheelpicker.WheelPicker

/**
 * Same search as LocationPickerListener, driven by the amPm picker. It keeps the minute first,
 * then the hour, then takes the first entry for this amPm.
 */
class AreaPickerListener(
    val entries: ArrayList<ClockItem>,
    val binding: TimePickerBaseBinding
) : WheelPickerListener {

    override fun onValueChanged(picker: WheelPicker, oldVal: String, newVal: String) {

        // Check if (amPm, hour, minute) already matches -> if yes, nothing to do
        val full = entries.firstOrNull {
            it.amPm == newVal && it.hour == hourOf(binding) && it.minute == minuteOf(binding)
        }
        if (full != null) return

        // Try to keep the minute, adjusting the hour
        val byAmPmAndMinute = entries.firstOrNull {
            it.amPm == newVal && it.minute == minuteOf(binding)
        }
        if (byAmPmAndMinute != null) {
            binding.hourPicker.setValue(byAmPmAndMinute.hour)
            return
        }

        // Try to keep hour instead
        val byAmPmAndHour = entries.firstOrNull {
            it.amPm == newVal && it.hour == hourOf(binding)
        }
        if (byAmPmAndHour != null) {
            binding.minutePicker.setValue(byAmPmAndHour.minute)
            return
        }

        // Fallback: just switch amPm, set the time to first available entry
        val fallback = entries.firstOrNull { it.amPm == newVal }
        // If no entry has this amPm, hour and minute are left unchanged.
        if (fallback != null) {
            binding.minutePicker.setValue(fallback.minute)
            binding.hourPicker.setValue(fallback.hour)
        }
    }
}
