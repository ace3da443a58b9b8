package app.helpers

object ComparisonUtils {

    /** Compares two optional numbers; null comes before any number. */
    @JvmStatic
    fun compareNullable(first: Int?, second: Int?): Int = compareValues(first, second)
}
