package app.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers on java.util.Date in the default time zone and locale.
 */
object DateFormatter {
    const val MILLISECS_PER_DAY = 24 * 60 * 60 * 1000

    /** The day as the key "yyyyMMdd" (month 1..12). */
    fun toDateKey(year: Int, month: Int, day: Int): String =
        String.format(Locale.US, "%04d%02d%02d", year, month, day)

    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Reads [text] in [pattern]; throws ParseException when it does not match. */
    @Throws(ParseException::class)
    fun parse(text: String?, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text ?: "")
            ?: throw ParseException("Unparseable date: $text", 0)

    /** Both dates fall on the same calendar day. */
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    /** The same time of day on the next calendar day. */
    fun nextDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, 1)
        }.time

    /** [date] falls on the calendar day [days] days after [reference] (0 is the same day). */
    fun isDayOffset(reference: Date, date: Date, days: Int): Boolean {
        val shifted = Calendar.getInstance().apply {
            time = reference
            add(Calendar.DAY_OF_YEAR, days)
        }.time
        return isSameDay(shifted, date)
    }
}
