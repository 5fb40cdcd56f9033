package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.lifecycle.viewModelScope
import `j$`.time.ZoneId
import `j$`.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notes.compose.DeleteNoteAction
import notes.compose.SaveNoteAction

class SaveNoteReference(
    private val viewModel: NotesComposeViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (!p1.isBlank()) {
            viewModel.isNotesUpdated = true
            val selected = viewModel.selectedNote.value
            if (selected != null) {
                val dialogDateKey: String? = viewModel.addEditNotesDialogUiData.value.date
                    .format(DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))
                val isSameDate = dialogDateKey != null && dialogDateKey.contentEquals(selected.dateKey)
                // Same date: update the note in place; otherwise add it anew and delete the old one
                if (isSameDate) {
                    if (!p1.isBlank()) {
                        viewModel.view?.hideKeyboard()
                        viewModel.view?.showProgressDialog()
                        viewModel._lastEditedDateKey.update {
                            viewModel.addEditNotesDialogUiData.value.date
                                .format(DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))
                        }
                        viewModel.viewModelScope.launch(block = SaveNoteAction(viewModel, p1, selected))
                    }
                } else {
                    viewModel.addNote(p1)
                    val calendar = selected.calendar
                    viewModel.view?.showProgressDialog()
                    viewModel.viewModelScope.launch(block = DeleteNoteAction(viewModel, calendar))
                }
                viewModel._selectedNote.update { null }
            } else {
                viewModel.addNote(p1)
            }
        }
    }
}
