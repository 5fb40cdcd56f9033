/*
 * Each row kind works out its own day key. Festivals and birthdays format it from their fields,
 * events and notes pass on a key they already carry, and a date header holds the key itself, so a
 * header and its day's rows report the same string.
 */
package eventlist

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import java.util.Locale

/**
 * One row of a day-grouped calendar list. [date] is the day (yyyyMMdd) the row belongs to.
 */
sealed class CalendarListItem {
    abstract val date: String

    data class Festival(val festDay: FestDayItem) : CalendarListItem() {
        override val date: String
            get() = dateKey(festDay.year, festDay.month, festDay.day)
    }

    data class Event(val event: EventUiModel) : CalendarListItem() {
        override val date: String
            get() = event.dateKey
    }

    data class Note(val note: CalendarNotes2) : CalendarListItem() {
        override val date: String
            get() = note.dateKey
    }

    /**
     * Uses the date the birthday falls on in the shown year, not the birth date.
     */
    data class Birthday(val birthday: Birthday2) : CalendarListItem() {
        override val date: String
            get() = dateKey(birthday.transposedYear, birthday.transposedMonth, birthday.transposedDay)
    }

    data class DateHeader(val key: String) : CalendarListItem() {
        override val date: String
            get() = key
    }

    private companion object {
        /**
         * Locale.US keeps ASCII digits whatever the device locale, and the zero padding keeps
         * every key at eight characters; year 5, month 3, day 7 gives "00050307".
         */
        fun dateKey(year: Int, month: Int, day: Int): String =
            String.format(Locale.US, "%04d%02d%02d", year, month, day)
    }
}
