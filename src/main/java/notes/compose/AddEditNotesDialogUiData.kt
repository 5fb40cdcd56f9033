package notes.compose

import java.time.LocalDate

/**
 * The notes screen's add/edit dialog: the picked day, the text kept for the next opening, and
 * [dialogNotes], the text the open dialog starts from (null while the dialog is closed).
 */
data class AddEditNotesDialogUiData(
    val selectedLocalDate: LocalDate = LocalDate.now(),
    val notes: String = "",
    val dialogNotes: String? = null,
)
