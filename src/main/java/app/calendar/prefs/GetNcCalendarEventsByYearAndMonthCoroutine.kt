package app.calendar.prefs

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import kotlinx.coroutines.withContext

class GetNcCalendarEventsByYearAndMonthCoroutine(
    private val repository: ThirdPartyCalendarRepositoryImpl,
    private val year: Int,
    private val month: Int
) {

    suspend operator fun invoke(list: List<NcCalendarEvent>): List<NcCalendarEvent> {

        // Filtering runs inside withContext on kotlinx.coroutines.Dispatchers.IO. Only the snapshot of the filtered result
        // is returned.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            FilterEventsByMonthCoroutine(
                target = list,
                year = year,
                month = month
            ).invoke()
        }.snapshot
    }
}
