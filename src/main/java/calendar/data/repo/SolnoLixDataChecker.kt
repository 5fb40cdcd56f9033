/*
 * Converts localised data from its Room row, and queues a save worker for the key when the row is
 * missing or its data is null or empty.
 */
package calendar.data.repo

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toSolnoLixLocalisedData

internal class SolnoLixDataChecker(
    private val data: SolnoLixLocalisedDataRoom?,
    private val repo: CalendarDataRepoImpl,
    private val key: Int
) {
    fun check() = run {
        val result = data
        if (result == null || result.solnoLixData.isNullOrEmpty()) {
            repo.enqueueSaveCalendarDataWorker(monthKey = key)
        }
        // A row with empty data is still converted and returned after the worker is queued, while
        // a null row gives null.
        result?.toSolnoLixLocalisedData()
    }
}
