package app.date

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Format a Date according to the provided pattern using the default locale.
 *
 * @param pattern a date pattern e.g. "yyyyMMdd HH:mm"
 */
fun Date.format(pattern: String): String {
    // A zone is needed because an Instant alone has no date or hour fields to format.
    val formatter =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withZone(ZoneId.systemDefault())
    val instant = this.toInstant()
    return formatter.format(instant)
}

/** Same as [Date.format], for callers that pass the date as an argument. */
fun formatDate(date: Date, pattern: String): String = date.format(pattern)

/**
 * Null gives an empty string.
 */
fun Date?.format(pattern: String, locale: Locale): String {
    return if (this != null) {
        val formatter = DateTimeFormatter.ofPattern(pattern, locale).withZone(ZoneId.systemDefault())
        formatter.format(this.toInstant())
    } else {
        //no date to format
        ""
    }
}
