/*
 * Snapshots the day, month and year from a GregorianCalendar and adds one to the month.
 */
package app.model

import java.util.GregorianCalendar

class DateParts(
    calendar: GregorianCalendar,
) {
    var day: Int = calendar.get(5)
    var month: Int = calendar.get(2) + 1
    var year: Int = calendar.get(1)
}
