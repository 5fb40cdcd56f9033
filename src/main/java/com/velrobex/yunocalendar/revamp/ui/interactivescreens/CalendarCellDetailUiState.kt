package com.velrobex.yunocalendar.revamp.ui.interactivescreens

/**
 * By default there is no date selected and both note flows are Initial.
 */
data class CalendarCellDetailUiState(
    val dateKey: String? = null,
    val addEditNotesState: AddEditNotesState = AddEditNotesState.AddEditNotesInitial,
    val deleteNotesState: DeleteNotesState = DeleteNotesState.DeleteNotesInitial,
    val previousAction: PreviousAction = PreviousAction.Idle,
    val nextAction: NextAction = NextAction.Idle,
    val actionDialogUiState: ActionDialogUiState = ActionDialogUiState.Hidden,
    val infoDialogUiState: InfoDialogUiState = InfoDialogUiState.Hidden,
) {
    /** The open day's key, or null when no day detail is shown. */
    val cellDetail: String? get() = dateKey
}

/** Whether the detail's previous-day button was pressed since the detail opened. */
enum class PreviousAction { Idle, Clicked }

/** Whether the detail's next-day button was pressed since the detail opened. */
enum class NextAction { Idle, Clicked }
