/*
 * Tests a cell against the current date in the default time zone.
 */
package calendarutil

import com.velrobex.calendar2u.data.model.CalendarCellItem
import java.util.Calendar

/** Whether the cell is today's date. */
fun isCurrentDay(calendarCellItem: CalendarCellItem): Boolean {
    val today = Calendar.getInstance()
    val cell = calendarCellItem.calCell
    // cell.month counts from 1 and Calendar.MONTH from 0, so for March 2 + 1 = 3.
    return cell.year == today[Calendar.YEAR] && cell.month == today[Calendar.MONTH] + 1 && cell.day == today[Calendar.DAY_OF_MONTH]
}
