package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import errors.toErrorText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Whitespace-only text counts as blank. Success returns the dialog to its initial state; any
 * exception other than cancellation shows its text as the error state.
 */
internal suspend fun Interactive2ViewModel.confirmAddEditCalendarNotes(notes: CalendarNotes2) {
    try {
        // blank notes remove the entry for that day
        if (notes.notes.isBlank()) {
            dataManager.saveSelectedDate(notes.calendar)
        } else {
            dataManager.updateNote(notes.calendar, notes.notes, notes.isReminderEnabled)
        }
        //update the DialogState value
        dialogUiState.update {
            dialogUiStateFlow.value.copy(
                addEditNotesState = AddEditNotesState.AddEditNotesInitial
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        //update state as error
        dialogUiState.update {
            dialogUiStateFlow.value.copy(
                addEditNotesState = AddEditNotesState.AddEditNotesError(e.toErrorText())
            )
        }
    }
}
