package events

/** A row of the month's event lists (festival, device event, note, birthday), keyed by day. */
typealias YunoEvent = eventlist.CalendarListItem
