package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday
import app.date.parseCalendar
import java.time.DateTimeException
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Parses the stored [Birthday.dateKey] into a Calendar, or null when it can't be parsed.
 */
fun Birthday.toCalendar(): Calendar? = parseCalendar(this.dateKey)

/**
 * Finds the next occurrence of this birthday, today included.
 * Feb 29 falls on Mar 1 in years that are not leap years.
 * Returns today when the dateKey can't be parsed.
 */
fun Birthday.nextOccurrence(): LocalDate {
    // An unparsable key yields today, so daysToGo reports 0 for it.
    val parsedDate = toCalendar() ?: return LocalDate.now()
    val thisYear = Calendar.getInstance().get(Calendar.YEAR)
    val month = parsedDate.get(Calendar.MONTH)
    val day = parsedDate.get(Calendar.DAY_OF_MONTH)
    val today = LocalDate.now()
    val thisYearDate = try {
        // Calendar.MONTH counts from 0, hence month + 1.
        LocalDate.of(thisYear, month + 1, day)
    } catch (ex: DateTimeException) {
        // Matches java.time's message for Feb 29 in a common year.
        if (ex.message?.contains("not a leap year") == true) {
            LocalDate.of(thisYear, 3, 1)
        } else {
            // Any other invalid date steps back one day.
            LocalDate.of(thisYear, month + 1, day - 1)
        }
    }
    // Only a date strictly before today rolls over, so a birthday yesterday lands roughly a year
    // ahead.
    if (thisYearDate.isBefore(today)) {
        return try {
            LocalDate.of(thisYear + 1, month + 1, day)
        } catch (ex: DateTimeException) {
            if (ex.message?.contains("not a leap year") == true) {
                LocalDate.of(thisYear + 1, 3, 1)
            } else {
                LocalDate.of(thisYear + 1, month + 1, day - 1)
            }
        }
    }
    return thisYearDate
}

fun Birthday.daysToGo(): Long{
    // 0 when the birthday is today.
    return ChronoUnit.DAYS.between(LocalDate.now(),nextOccurrence())
}

/**
 * Returns `true` if this birthday's date has already passed in the current calendar year,
 * or if the dateKey can't be parsed.
 * Uses [LocalDate.isBefore] so today's birthday is **not** considered past.
 */
fun Birthday.isDatePassed(): Boolean {
    // Unlike nextOccurrence, an unparsable key counts as passed here.
    val parsedDate = toCalendar() ?: return true
    val month = parsedDate.get(Calendar.MONTH)
    val day = parsedDate.get(Calendar.DAY_OF_MONTH)
    val today = LocalDate.now()
    val thisYearDate = try {
        LocalDate.of(today.year, month + 1, day)
    } catch (ex: DateTimeException) {
        if (ex.message?.contains("not a leap year") == true) {
            LocalDate.of(today.year, 3, 1)
        } else {
            LocalDate.of(today.year, month + 1, day - 1)
        }
    }
    return thisYearDate.isBefore(today)
}

/** Call forms used by the list and the view model. */
@JvmName("nextOccurrenceOf")
fun nextOccurrence(birthday: Birthday): LocalDate = birthday.nextOccurrence()

@JvmName("daysToGoOf")
fun daysToGo(birthday: Birthday): Long = birthday.daysToGo()

@JvmName("isDatePassedOf")
fun isDatePassed(birthday: Birthday): Boolean = birthday.isDatePassed()

fun Birthday.getNextBirthdayLocalDate(): LocalDate = nextOccurrence()

fun Birthday.getDaysToNextBirthday(): Long = daysToGo()
