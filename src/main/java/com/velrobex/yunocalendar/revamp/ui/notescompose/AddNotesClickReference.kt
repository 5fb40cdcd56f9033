package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.update

class AddNotesClickReference(
    private val viewModel: NotesComposeViewModel
) : () -> Unit {
    override fun invoke() {
        // Opens the dialog for a new note on the same day within the selected year
        viewModel._addEditNotesDialogUiData.update {
            val dialogUiData = viewModel.addEditNotesDialogUiData.value
            // Note text is reset so the dialog opens blank.
            dialogUiData.copy(
                isVisible = true,
                date = viewModel.addEditNotesDialogUiData.value.date.withYear(viewModel.selectedYear.value),
                notes = ""
            )
        }
    }
}
