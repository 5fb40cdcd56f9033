/*
 * Opens the options for a tapped note; the note is stored as the selection before the options
 * become visible, so the options can read it.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.flow.update

class NoteOptionsReference(
    private val viewModel: NotesComposeViewModel
) : (CalendarNotes2, Int) -> Unit {
    override fun invoke(p1: CalendarNotes2, p2: Int) {
        viewModel._selectedNote.update { p1 }
        viewModel._isNoteOptionsVisible.update { true }
    }
}
