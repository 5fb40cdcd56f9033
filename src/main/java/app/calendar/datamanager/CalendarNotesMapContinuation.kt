package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/**
 * The month's stored notes by day key; a note's reminder shows as on only while reminders are
 * [remindersActive] (enabled and permitted).
 */
internal class CalendarNotesMapContinuation(
    private val dataManager: DataManagerImpl,
    private val remindersActive: Boolean,
) : suspend (List<CalendarNotesRoom>) -> Map<String, CalendarNotes2> {
    override suspend fun invoke(rows: List<CalendarNotesRoom>): Map<String, CalendarNotes2> =
        rows.mapNotNull { dataManager.notesOf(it) }
            .map { if (remindersActive) it else it.copy(isReminderEnabled = false) }
            .associateBy { it.dateKey }
}
