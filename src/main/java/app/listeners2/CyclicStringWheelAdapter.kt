package app.listeners2

import studio.clapp.wheelpicker.WheelAdapter
import kotlin.math.abs

/**
 * A wheel adapter backed by a [List] of [String]s that supports cyclic
 * wrap-around: indices outside the bounds of the backing list wrap around
 * to the opposite end (e.g. -1 returns the last item, the list size returns the first item).
 *
 * @param items the items to display in the wheel
 */
class CyclicStringWheelAdapter(private val items: List<String>) : WheelAdapter() {
    override fun getItem(index: Int): String {
        // Example with size 3: -4 % 3 = -1, and (3 - 1) % 3 = 2. The outer % maps -3 to 0 instead
        // of 3. An empty list throws on % 0.
        val wrappedIndex = if (index >= 0) index % items.size else (items.size - abs(index % items.size)) % items.size
        return items[wrappedIndex]
    }

    override fun getItemIndex(item: String): Int {
        // Gives -1 for an absent item and the first index when items repeat.
        return items.indexOf(item)
    }

    override fun getPlaceholder(): String {
        return "000"
    }
}
