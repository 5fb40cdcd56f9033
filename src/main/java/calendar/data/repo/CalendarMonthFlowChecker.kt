/*
 * Returns the loaded month row unchanged, and when it is null asks the repository to queue a save
 * worker for that month key.
 */
package calendar.data.repo

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom

internal class CalendarMonthFlowChecker(
    private val room: CalendarMonthRoom?,
    private val repo: CalendarDataRepoImpl,
    private val monthKey: Int
) {
    fun check(): CalendarMonthRoom? {
        if (room == null) {
            repo.enqueueSaveCalendarDataWorker(monthKey = monthKey)
        }
        return room
    }
}
