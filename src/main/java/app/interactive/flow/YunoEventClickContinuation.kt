/*
 * Opens the calendar cell for an event's date: it parses the date, reads the first emission of
 * that day's data and passes it to the cell click handler.
 */
package app.interactive.flow

import app.date.parseCalendar
import eventlist.CalendarListItem
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.first

class YunoEventClickContinuation(
    private val eventItem: CalendarListItem,
    private val viewModel: Interactive2ViewModel,
) {
    suspend operator fun invoke() {
        (eventItem.date.parseCalendar() ?: Calendar.getInstance())
            .let { calendar ->
                calendar.get(Calendar.YEAR)
                viewModel.dataManager
                    .observeDay(calendar)
            }.first().let { item ->
                viewModel.onCalendarCellClick(item as com.velrobex.calendar2u.data.model.CalendarCellItem)
            }
    }
}
