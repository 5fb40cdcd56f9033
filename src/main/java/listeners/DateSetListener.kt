package listeners

/** The account screen's name for the date picker result; kind 5 is its birthday picker. */
typealias DateSetListener = datepicker.CalendarSource
