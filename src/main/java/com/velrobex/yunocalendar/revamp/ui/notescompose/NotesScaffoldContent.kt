/*
 * Lays out the notes screen inside a padded, background-coloured Surface: the note list body, with
 * an editor overlay and an options overlay stacked over it. All three read Compose State passed in
 * by the caller and send user actions back to NotesComposeViewModel. The editor shows while the
 * add/edit data marks its dialog visible. The options overlay shows while showOptionsState is true
 * and a note is selected. Choosing edit there writes the view model's editor data, which can
 * reopen the editor overlay.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import dialog.ActionsDialog
import app.dialog.DialogText
import app.date.toLocalDate2
import kotlinx.coroutines.flow.update
import notes.compose.AddEditNotesDialogUiData
import notes.compose.DeleteNoteClickLambda

/**
 * Reads every State's value during composition, so any change to these states recomposes the
 * matching part of the screen.
 */
@Composable
fun NotesScaffoldContent(
    innerPadding: PaddingValues,
    viewModel: NotesComposeViewModel,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    notesUiState: State<NotesListState>,
    dialogUiState: State<NotesLoadState>,
    addEditState: State<AddEditNotesDialogUiData>,
    modifier: Modifier,
    sizeState: MutableState<Int>,
    showOptionsState: State<Boolean>,
    selectedNotesState: State<CalendarNotes2?>,
) {
    // The Surface gets innerPadding but not the modifier parameter, which goes only to the editor
    // dialog.
    Surface(
        modifier = Modifier.padding(innerPadding),
        color = colorResource(R.color.background),
    ) {
        // Receives plain values unwrapped from the two states; every callback only forwards to the
        // view model, except onCancel and onConfirm, which come from the caller.
        NotesScreenBody(
            notesUiState = notesUiState.value,
            dialogUiState = dialogUiState.value,
            navigateBack = { viewModel.navigateBack() },
            submitNewNote = { text -> viewModel.submitNewNote(text) },
            onCancel = onCancel,
            clearDialog = { viewModel.clearDialog() },
            saveNote = { note -> viewModel.saveNote(note) },
            resetSaving = viewModel::resetSaving,
            onAddNotesClick = { viewModel.onAddNotesClick() },
            onConfirm = onConfirm,
        )

        // Children of a Surface share one box, so this overlay and the next draw on top of the
        // list body.
        AnimatedVisibility(visible = addEditState.value.isDialogVisible) {
            // The Int held in sizeState is handed to the editor as a Float.
            val size = sizeState.value.toFloat()
            val onSaveNotes = { text: String -> viewModel.saveNote(text) }
            val onBack = { viewModel.navigateBack() }
            val onClear = { viewModel.clearDialog() }
            // Gives the full localized date, so the wording and order follow the device locale.
            val dateText = addEditState.value.date.format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL),
            )
            NoteEditDialog(size, onSaveNotes, onBack, onClear, dateText, addEditState.value.notes, modifier)

            // The key restarts the effect each time visibility flips. During the exit animation
            // the overlay is still composed with isDialogVisible false, so the visibility check
            // stops the call from firing then.
            LaunchedEffect(key1 = addEditState.value.isDialogVisible) {
                // Example: opening the editor with empty or whitespace-only notes calls
                // onBlankNotesDialogShown once. Opening it with text does nothing.
                if (addEditState.value.isDialogVisible && addEditState.value.notes.isBlank()) {
                    viewModel.onBlankNotesDialogShown()
                }
            }
        }

        AnimatedVisibility(visible = showOptionsState.value) {
            val notes = selectedNotesState.value
            // With no selected note, the overlay shows nothing even when showOptionsState is true.
            if (notes != null) {
                // The title is the selected note's date, and the items are edit then delete; any
                // index other than 0 or 1 is ignored.
                ActionsDialog(
                    DialogText.DynamicString(notes.calendar.toLocalDate2().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))),
                    listOf(DialogText.ResourceString(R.string.common_edit), DialogText.ResourceString(R.string.common_delete)),
                    { index ->
                        // 0 = edit, 1 = delete
                        when (index) {
                            0 -> {
                                // Reads the view model's selection again at click time instead of
                                // the note captured for the title.
                                val calendarNotes2 = viewModel.selectedCalendarNotes.value
                                if (calendarNotes2 != null) {
                                    viewModel.onDismissNotesOptionsDialog()
                                    val date = calendarNotes2.calendar.toLocalDate2()
                                    // Starts from addEditNotesDialogUiData's current value and
                                    // sets visibility, date and text.
                                    viewModel.editorDataState.update {
                                        viewModel.addEditNotesDialogUiData.value.copy(
                                            isDialogVisible = true,
                                            date = date,
                                            notes = calendarNotes2.notes,
                                        )
                                    }
                                }
                            }
                            1 -> {
                                val calendarNotes2 = viewModel.selectedCalendarNotes.value
                                // Closes the options overlay before asking for confirmation, so
                                // the two dialogs are not shown together.
                                if (calendarNotes2 != null) {
                                    // When view is null, no confirmation is shown and nothing is
                                    // deleted. Only the positive button gets a callback, which
                                    // receives the view model and the chosen note.
                                    viewModel.onDismissNotesOptionsDialog()
                                    (viewModel.view as MainView2?)?.setDialogWithActions(
                                        title = DialogText.ResourceString(R.string.notes_delete),
                                        body = DialogText.ResourceString(R.string.are_you_sure),
                                        positiveButtonText = DialogText.ResourceString(android.R.string.ok),
                                        negativeButtonText = DialogText.ResourceString(android.R.string.cancel),
                                        positiveButtonCallback = DeleteNoteClickLambda(viewModel, calendarNotes2),
                                        negativeButtonCallback = null,
                                    )
                                }
                            }
                        }
                    },
                    viewModel::onDismissNotesOptionsDialog,
                )
            }
        }
    }
}
