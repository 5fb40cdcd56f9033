/*
 * Callback that opens the delete-notes confirmation. It sets deleteNotesState to loaded with the
 * given notes and keeps the other dialog fields as read from dialogUiStateFlow.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.flow.update

internal class DeleteCellNotesHandler(private val viewModel: Interactive2ViewModel) : (CalendarNotes2) -> Unit {
    override fun invoke(p1: CalendarNotes2) {
        viewModel.dialogUiState.update { viewModel.dialogUiStateFlow.value.copy(deleteNotesState = DeleteNotesState.DeleteNotesLoaded(p1)) }
    }
}
