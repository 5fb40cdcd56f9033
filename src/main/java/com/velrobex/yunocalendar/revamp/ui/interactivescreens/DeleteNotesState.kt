/*
 * Models the delete notes dialog as one of four states: not started, failed with a message, loaded
 * with a note, or dismissed.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.dialog.DialogText

sealed interface DeleteNotesState {
    object DeleteNotesInitial : DeleteNotesState
    data class DeleteNotesError(val message: DialogText) : DeleteNotesState
    data class DeleteNotesLoaded(
        val data: CalendarNotes2
    ) : DeleteNotesState
    object DeleteNotesDismissed : DeleteNotesState
}
