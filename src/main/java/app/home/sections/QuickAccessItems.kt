/*
 * Holds the fixed quick access tiles, each pairing a type with an icon code, a label string and a
 * color resource, along with shared mutable lists and a builder for the default tile order.
 */
package app.home.sections

import com.velrobex.francecalendar.R

class QuickAccessItems {
    companion object {
        val notes = QuickAccess(QuickAccessType.NOTES, "mdi-note-text", R.string.notes_title, R.color.notes_color)
        val birthdays = QuickAccess(QuickAccessType.BIRTHDAYS, "mdi-cake-variant", R.string.birthdays, R.color.birthday_color )
        val schedules = QuickAccess(QuickAccessType.SCHEDULES, "mdi-list-alt", R.string.tab_more_info, R.color.more_info_color)
        val planner = QuickAccess(QuickAccessType.PLANNER, "mdi-calendar", R.string.calendar_events, R.color.planner_color)
        val festivals = QuickAccess(QuickAccessType.FESTIVALS, "mdi-celebration", R.string.view_festivals_n_holidays, R.color.festival_color)
        val calendars = QuickAccess(QuickAccessType.CALENDARS, "mdi-date-range", R.string.tab_calendars, R.color.calendars_color)
        /**
         * Both lists are null until the home screen first builds them.
         */
        var allItems: List<QuickAccess>? = null
        var cachedItems: List<QuickAccess>? = null
        /**
         * Builds a new list on each call with notes, birthdays unless isBirthdayLocal is true,
         * planner, festivals, calendars and schedules, so it holds six tiles or five; DISCOVER has
         * no entry here.
         */
        fun defaultItems(isBirthdayLocal: Boolean): ArrayList<QuickAccess> {
            val chicked = ArrayList<QuickAccess>()
            chicked.add(notes)
            if (!isBirthdayLocal) chicked.add(birthdays)
            chicked.add(planner)
            chicked.add(festivals)
            chicked.add(calendars)
            chicked.add(schedules)
            return chicked
        }
    }
}
