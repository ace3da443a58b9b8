package app.listeners2

import studio.clapp.wheelpicker.WheelAdapter

class StringWheelAdapter(
    private val values: List<String>
) : WheelAdapter() {

    // Wraps the index around so the wheel can scroll endlessly in both directions
    override fun getItem(index: Int): String {
        // With 12 values, index -1 maps to 11 and -12 to 0. An empty list throws on the modulo.
        val i = if (index >= 0) index % values.size
        else (values.size - (Math.abs(index % values.size))) % values.size
        return values[i]
    }

    override fun getItemIndex(value: String): Int {
        return values.indexOf(value)
    }

    override fun getPlaceholder(): String {
        return "00"
    }
}
