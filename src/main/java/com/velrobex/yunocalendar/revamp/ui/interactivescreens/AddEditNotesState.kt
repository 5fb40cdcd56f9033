/*
 * Models the add or edit notes dialog as one of four states: not started, failed with a message,
 * loaded with a note, or dismissed.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.dialog.DialogText

sealed interface AddEditNotesState {
    object AddEditNotesInitial : AddEditNotesState
    data class AddEditNotesError(val message: DialogText) : AddEditNotesState
    data class AddEditNotesLoaded(
        val data: CalendarNotes2
    ) : AddEditNotesState
    object AddEditNotesDismissed : AddEditNotesState
}
