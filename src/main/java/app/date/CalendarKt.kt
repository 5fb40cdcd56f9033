package app.date

import app.dialog.DialogText
import com.velrobex.francecalendar.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats in the system default zone; the Calendar's own time zone is ignored.
 */
fun Calendar.formatCalendar(pattern: String, locale: Locale): String {
    val formatter = DateTimeFormatter.ofPattern(pattern, locale).withZone(ZoneId.systemDefault())
    return formatter.format(this.toInstant())
}

fun Calendar.formatCalendarDefault(pattern: String): String {
    return formatCalendar(pattern, Locale.getDefault())
}

/** Same as [Calendar.formatCalendarDefault], for callers that pass the calendar as an argument. */
@JvmName("formatCalendarDefaultOf")
fun formatCalendarDefault(calendar: Calendar, pattern: String): String = calendar.formatCalendarDefault(pattern)

/**
 * Returns a string resource describing how far [date] is from today.
 * Uses "Today", "Tomorrow", "Yesterday", "X day(s) to go" and "X day(s) ago" style phrasing.
 */
fun DaysFromToday(date: Calendar): DialogText {
    // Reset time to start of day for date
    clearTimeOfDay(date)

    // The caller's calendar has been changed in place, so its time of day is now zero.
    val todayMillis = date.timeInMillis

    val today = Calendar.getInstance()
    clearTimeOfDay(today)
    val todayMillisZero = today.timeInMillis

    // Positive means date is after today; 23 hours across a DST change gives 0.96, which rounds to
    // one day.
    val diffMillis = todayMillis - todayMillisZero
    // Rounded so that days shortened or lengthened by a DST change still count as whole days
    val diffDays = Math.round(diffMillis.toDouble() / TimeUnit.DAYS.toMillis(1))

    return when {
        // True "today"
        diffDays == 0L -> DialogText.ResourceString(R.string.calendar_cell_details_today)

        // Future dates
        diffDays > 0 -> when (diffDays) {
            1L -> DialogText.ResourceString(R.string.calendar_cell_details_tomorrow)
            else -> DialogText.ResourceString(R.string.calendar_cell_details_days_to_go, diffDays)
        }

        // Past dates
        else -> when (diffDays) {
            -1L -> DialogText.ResourceString(R.string.calendar_cell_details_yesterday)
            else -> DialogText.ResourceString(R.string.calendar_cell_details_days_ago, -diffDays)
        }
    }
}

/**
 * Only the time fields change; the date and time zone stay as they were.
 */
fun clearTimeOfDay(calendar: Calendar) {
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/**
 * Uses the default time zone and locale.
 */
fun calendarFromMillis(millis: Long): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    //default timezone
    return calendar
}

/** Same as [calendarFromMillis], called on the millis. */
@JvmName("calendarOfMillis")
fun Long.calendarFromMillis(): Calendar = calendarFromMillis(this)

/**
 * Returns null when the text fits neither parse; errors are printed, not thrown.
 */
fun String.parseCalendar(): Calendar? {
    try {
        val zonedDateTime1 = ZonedDateTime.parse(
            this,
            DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault())
                .withZone(ZoneId.systemDefault())
        )
        return calendarFromLocalDateTime(zonedDateTime1.toLocalDateTime())
    } catch (e: DateTimeParseException) {
        // After the zoned parse fails, the text is read again as a plain date at start of day.
        try {
            val localDate = LocalDate.parse(
                this,
                DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault())
            )
            return localDate.calendarFromLocalDate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


/**
 * Same as [String.parseCalendar], for callers that pass the text as an argument; null gives null.
 */
@JvmName("parseCalendarOf")
fun parseCalendar(text: String?): Calendar? = text?.parseCalendar()

fun LocalDate.calendarFromLocalDate(): Calendar {
    val calendar = Calendar.getInstance()
    // Midnight in the system default zone.
    calendar.time = Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
    return calendar
}

/** A date key (yyyyMMdd) as a Calendar at its start of day, null when it is not one: [parseCalendar]. */
fun String.calendarFromLocalDate(): Calendar? = parseCalendar()

/** Same as [LocalDate.calendarFromLocalDate], for callers that pass the date as an argument. */
@JvmName("calendarFromLocalDateOf")
fun calendarFromLocalDate(localDate: LocalDate): Calendar = localDate.calendarFromLocalDate()

fun calendarFromLocalDateTime(localDateTime: LocalDateTime): Calendar {
    val calendar = Calendar.getInstance()
    // Clears all fields first so milliseconds from the current time don't carry over.
    calendar.clear()
    calendar.set(Calendar.YEAR, localDateTime.year)
    calendar.set(Calendar.MONTH, localDateTime.monthValue - 1) // Java's 'monthValue' is 1-12, Calendar's MONTH is 0-11
    calendar.set(Calendar.DAY_OF_MONTH, localDateTime.dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, localDateTime.hour)
    calendar.set(Calendar.MINUTE, localDateTime.minute)
    calendar.set(Calendar.SECOND, localDateTime.second)
    return calendar
}

/**
 * The date is taken in the system default zone, whatever zone the Calendar uses.
 */
fun Calendar.toLocalDate2(): LocalDate {
    return this.time.toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}
