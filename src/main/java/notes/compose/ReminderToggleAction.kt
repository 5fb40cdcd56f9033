/*
 * Saves the note again through dataManager.addNote with its calendar, its notes value and the
 * given reminder flag, then hides loading.
 */
package notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel

class ReminderToggleAction(
    private val viewModel: NotesComposeViewModel,
    private val notes: CalendarNotes2,
    private val reminderEnabled: Boolean
) {
    suspend operator fun invoke() {
        try {
            val calendar = notes.calendar
            val dateKey = notes.notes
            viewModel.dataManager.addNote(
                calendar,
                dateKey,
                reminderEnabled
            )
        } catch (ex: Exception) {
            // Failures go to handleError and are not rethrown.
            viewModel.handleError(ex)
        }
        // This is reached on success and after a caught exception, so loading closes either way.
        viewModel.view?.hideLoading()
    }
}
