package app.listeners2

/**
 * As a data class, equality and hashing compare all three strings.
 */
data class ClockItem(
    val h: String,
    val m: String,
    val a: String
)
