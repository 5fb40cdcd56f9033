package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import errors.toErrorText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Deletes the note, then resets the delete dialog to its initial state; any exception other than
 * cancellation puts its text into the error state instead.
 */
internal suspend fun Interactive2ViewModel.confirmDeleteNotes(notes: CalendarNotes2) {
    try {
        dataManager.deleteNote(notes.calendar)
        //update the DialogState value
        dialogUiState.update {
            dialogUiStateFlow.value.copy(
                deleteNotesState = DeleteNotesState.DeleteNotesInitial
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        //update state as error
        dialogUiState.update {
            dialogUiStateFlow.value.copy(
                deleteNotesState = DeleteNotesState.DeleteNotesError(e.toErrorText())
            )
        }
    }
}
