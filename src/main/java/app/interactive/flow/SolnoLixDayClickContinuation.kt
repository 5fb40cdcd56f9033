/*
 * Turns a clicked day into a calendar cell click by looking up the day's data through the data
 * manager and forwarding the first emitted item.
 */
package app.interactive.flow

import com.velrobex.calendardatamodel.model.solnolix.SolnoLixDay
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.first

class SolnoLixDayClickContinuation(
    private val viewModel: Interactive2ViewModel,
    private val day: SolnoLixDay,
) {
    suspend operator fun invoke() {
        // Starts from the current time and overwrites only year, month and day, so the time-of-day
        // fields stay as they were.
        Calendar.getInstance().also {
            it.set(Calendar.YEAR, day.year)
            it.set(Calendar.MONTH, day.month)
            it.set(Calendar.DAY_OF_MONTH, day.day)
        }.let { cal ->
            cal.get(Calendar.YEAR)
            viewModel.dataManager
                .observeDay(cal)
        }.first().let { item ->
            viewModel.onCalendarCellClick(com.velrobex.calendar2u.data.model.CalendarCellItem(item as com.velrobex.calendardatamodel.model.CalCell))
        }
    }
}
