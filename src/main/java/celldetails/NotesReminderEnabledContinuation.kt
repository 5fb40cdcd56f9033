/*
 * Saves the reminder toggle by rewriting the cell's note for the same date with unchanged text,
 * passing the flag as isPrivate.
 */
package celldetails

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel

internal suspend fun CalendarCellDetailsComposeViewModel.updateNotesReminderEnabled(
    calendarNotes: CalendarNotes2,
    enabled: Boolean
) {
    try {
        dataManager.updateNote(
            date = calendarNotes.calendar,
            note = calendarNotes.notes,
            isPrivate = enabled
        )
    } catch (e: Exception) {
        // Errors go to handleError instead of propagating.
        handleError(e)
    }
}
