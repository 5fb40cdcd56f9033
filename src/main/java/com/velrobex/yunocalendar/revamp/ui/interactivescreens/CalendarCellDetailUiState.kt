package com.velrobex.yunocalendar.revamp.ui.interactivescreens

/**
 * By default there is no date selected and both note flows are Initial.
 */
data class CalendarCellDetailUiState(
    val dateKey: String? = null,
    val addEditNotesState: AddEditNotesState = AddEditNotesState.AddEditNotesInitial,
    val deleteNotesState: DeleteNotesState = DeleteNotesState.DeleteNotesInitial
)
