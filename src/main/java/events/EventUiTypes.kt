package events

/** A day's birthday and device event rows, as the day details hand them out. */
typealias BirthdayUi = eventlist.Birthday2
typealias CalendarEventUi = eventlist.EventUiModel
