/*
 * Supplies the AM/PM wheel picker with its items, wrapping any index onto the list and using "AM"
 * as the placeholder.
 */
package app.listeners2

import studio.clapp.wheelpicker.WheelAdapter
import kotlin.math.abs

class AmPmWheelAdapter(private val items:List<String>):WheelAdapter(){
    override fun getItem(index: Int): String {
        // Wrap any index, negative ones too, onto the list
        val normalized = if (index >= 0) {
            index % items.size
        } else {
            (items.size - abs(index % items.size)) % items.size
        }
        return items[normalized]
    }

    /**
     * Returns -1 when the value is not in the list.
     */
    override fun getItemIndex(value: String): Int {
       return items.indexOf(value)
    }

    val default: String
        get() = "AM"

    override fun getPlaceholder(): String = default
}
