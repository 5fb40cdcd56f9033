/*
 * Writes the edited note under dateKey with the editor's selected date, then hides loading and
 * resets the editor whether the save worked or not.
 */
package notes.compose

import app.date.calendarFromLocalDate
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import java.util.Calendar

class SaveNoteAction(
    private val viewModel: NotesComposeViewModel,
    private val dateKey: String,
    private val notes: CalendarNotes2,
) {
    suspend operator fun invoke() {
        try {
            try {
                val selectedDate = calendarFromLocalDate(viewModel.editorData.value.selectedLocalDate)
                // A reminder is kept only for a date later than this moment. Any earlier date
                // saves with reminders off, even if the note had them on.
                val isReminderEnabled = if (selectedDate.after(Calendar.getInstance())) {
                    notes.isReminderEnabled
                } else {
                    false
                }
                viewModel.dataManager.updateNote(
                    selectedDate,
                    dateKey,
                    isReminderEnabled
                )
            } catch (e: Exception) {
                e.printStackTrace()
                viewModel.handleError(e)
            }
        } finally {
            // These steps sit in finally, so an exception thrown by handleError, or a
            // non-Exception throwable, still hides loading and clears the editor.
            viewModel.view?.hideLoading()
            viewModel.resetEditor()
        }
    }
}
