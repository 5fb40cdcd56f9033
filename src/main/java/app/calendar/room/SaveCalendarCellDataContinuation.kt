/*
 * Converts one year's months into Room cell and month rows for a calendar and writes them in two
 * batch inserts, cells first, then months.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalendarCellRoomList
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalendarMonthRoom

suspend fun RoomDbHelperImpl.saveCalendarCellData(calYear: CalYear, calendarId: String) {
    val appCalCellList = ArrayList<CalendarCellRoom>()
    val calendarMonthRoomList = ArrayList<CalendarMonthRoom>()
    // Months of another year are dropped and the rest are sorted by month number; a null month
    // list leaves both lists empty.
    calYear.calMonths?.filter { it.year == calYear.year }
        ?.sortedWith(Comparator { cal1, cal2 -> compareValues(cal1.month, cal2.month) })
        ?.forEach { calMonth ->
            // Save cell data
            calMonth.calCells?.let { appCalCellList.addAll(it.toCalendarCellRoomList(calendarId)) }
            // A month with null cells still gets a month row.
            calendarMonthRoomList.add(calMonth.toCalendarMonthRoom(calendarId))
        }

    // Empty lists skip the DAO calls.
    if (appCalCellList.isNotEmpty()) {
        database.calendarCellDao().insertCalendarCells(appCalCellList)
    }
    if (calendarMonthRoomList.isNotEmpty()) {
        database.calendarMonthDao().insert(calendarMonthRoomList)
    }
}
