package app.alarm

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.job.CheckReminderWorker
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CheckReminderWorker.getFutureCalendarCell(futureCalendarAmount: Int): CalCell? {
	// Negative amounts go backward; adding days rolls over month and year ends.
	val futureCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR,futureCalendarAmount)}
	// null when the day is not in Room within 5 s; the worker then retries once.
	return withTimeoutOrNull(5000) { dataManager.observeCell(futureCalendar).first() }
}
