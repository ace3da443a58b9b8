package app.helpers

/**
 * Arabic month names for date labels: names[i] is the month whose Calendar.MONTH value is
 * monthNumbers[i] (January = 0).
 */
object MonthNames {
    val names = listOf(
        "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو",
        "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"
    )

    val monthNumbers = (0..11).toList()
}
