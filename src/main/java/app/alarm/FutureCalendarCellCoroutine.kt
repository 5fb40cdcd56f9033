package app.alarm

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.job.CheckReminderWorker
import java.util.Calendar
import kotlinx.coroutines.flow.first

suspend fun CheckReminderWorker.getFutureCalendarCell(futureCalendarAmount: Int): CalCell {
	// Negative amounts go backward; adding days rolls over month and year ends.
	val futureCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR,futureCalendarAmount)}
	return dataManager.observeCell(futureCalendar).first()
}
