/*
 * Converts festive-day rows to model objects; when the list is empty it also queues a save worker
 * for the given month key, and the empty result is still returned.
 */
package calendar.data.repo

import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toFestDayList

internal class FestDaysFetcher(
    private val days: List<FestiveDayRoom>,
    private val repo: CalendarDataRepoImpl,
    private val key: Int
) {
    fun fetch(): List<FestDay> {
        if (days.isEmpty()) {
            repo.enqueueSaveCalendarDataWorker(monthKey = key)
        }
        return days.toFestDayList()
    }
}
