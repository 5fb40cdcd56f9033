package dayutils

import app.date.DateFormatter
import java.util.Date

/** Calendar-day comparisons of the event list. */
object DayComparison {
    /** [date] falls on the calendar day [days] days after [reference] (0 is the same day). */
    @JvmStatic
    fun isDaysAfter(reference: Date, date: Date, days: Int): Boolean =
        DateFormatter.isDayOffset(reference, date, days)
}
