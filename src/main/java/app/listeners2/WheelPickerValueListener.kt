/*
 * Reacts to a new hour value by keeping the minute and am/pm wheels on a time that exists in
 * items. It tries matches in order from strictest to loosest and changes only the wheels needed to
 * reach the first match. If no item has the new hour at all, nothing changes.
 */
package app.listeners2

import app.databinding.TimePickerBaseBinding
import studio.clapp.wheelpicker.WheelPickerListener
import studio.clapp.wheelpicker.WheelPicker

class WheelPickerValueListener(
    private val items: ArrayList<ClockItem>,
    private val binding: TimePickerBaseBinding
) : WheelPickerListener {
    override fun onValueChanged(picker: WheelPicker, oldVal: String, newVal: String) {
        // If the current minute and am/pm already form a valid item with the new hour, neither
        // wheel moves.
        items.firstOrNull {
            it.hour == newVal && it.minute == minuteOf(binding) && it.amPm == binding.amPmPicker.getValue(
                binding.amPmPicker.currentIndex
            )
        }?.let { }
            ?: run {
                // Next tries to keep am/pm and move only the minute. For example, with items
                // (9,"00",AM) and (9,"30",PM) and the wheels on "15" PM, choosing 9 sets the
                // minute to "30".
                items.firstOrNull {
                    it.hour == newVal && it.amPm == amPmOf(binding)
                }?.let {
                    binding.minutePicker.setValue(it.minute)
                } ?: kotlin.run {
                    // Then tries to keep the minute and switch only am/pm.
                    items.firstOrNull {
                        it.hour == newVal && it.minute == minuteOf(binding)
                    }?.let {
                        binding.amPmPicker.setValue(it.amPm)
                    }
                        ?: kotlin.run {
                            // As a last resort, takes the first item with this hour and sets both
                            // wheels to it.
                            items.firstOrNull {
                                it.hour == newVal
                            }?.let {
                                binding.minutePicker.setValue(it.minute)
                                binding.amPmPicker.setValue(it.amPm)

                            }
                        }
                }

            }
    }
}
