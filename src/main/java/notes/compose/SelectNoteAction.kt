/*
 * Binds one note to a selection callback so it can act as a no-argument click handler.
 */
package notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal class SelectNoteAction(
    private val onSelectNote: (CalendarNotes2) -> Unit,
    private val note: CalendarNotes2
) : () -> Unit {
    override fun invoke() {
        onSelectNote(note)
    }
}
