/*
 * Value holder for a chosen time as hour, minute and AM/PM text.
 */
package app.listeners2

data class ClockItem(
    @JvmField val hour: String,
    @JvmField val minute: String,
    @JvmField val amPm: String
)
