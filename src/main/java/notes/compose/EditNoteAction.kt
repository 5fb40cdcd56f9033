/*
 * Passes the note held by a loaded delete-notes state to the edit callback.
 */
package notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.DeleteNotesState

internal class EditNoteAction(
    private val noteWrapper: DeleteNotesState,
    private val onEditNote: (CalendarNotes2) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any state other than DeleteNotesLoaded makes this cast throw ClassCastException.
        onEditNote((noteWrapper as DeleteNotesState.DeleteNotesLoaded).data)
    }
}
