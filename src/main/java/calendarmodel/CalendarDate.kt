package calendarmodel

/** A picked day, as the calendar grid reports it. */
typealias CalendarDate = java.util.Calendar
