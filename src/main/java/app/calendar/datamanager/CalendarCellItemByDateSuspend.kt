/*
 * Builds the cell item for the calendar fixed at construction by delegating to the data manager
 * with the supplied notes map.
 */
package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar

class CalendarCellItemByDateSuspend(private val dataManager: DataManagerImpl, private val calendar: Calendar) {
    suspend operator fun invoke(it: Map<String, List<CalendarNotes2>>): CalendarCellItem {
        return dataManager.cellItemFor(calendar, it)
    }
}
