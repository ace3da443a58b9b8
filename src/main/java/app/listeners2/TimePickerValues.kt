package app.listeners2

import app.databinding.TimePickerBaseBinding

// The values the three wheels of the time picker show now.

fun hourOf(binding: TimePickerBaseBinding): String? =
    binding.hourPicker.getValue(binding.hourPicker.currentIndex)

fun minuteOf(binding: TimePickerBaseBinding): String? =
    binding.minutePicker.getValue(binding.minutePicker.currentIndex)

fun amPmOf(binding: TimePickerBaseBinding): String? =
    binding.amPmPicker.getValue(binding.amPmPicker.currentIndex)
