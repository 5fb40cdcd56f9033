/*
 * Models three states for cell details: loading, failed with a displayable message, or loaded with
 * UI data.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import app.dialog.DialogText
import celldetails.CalendarCellDetailsUiData

sealed interface CellDetailsState {
    object Loading : CellDetailsState
    data class Error(val message: DialogText) : CellDetailsState
    data class Success(val data: CalendarCellDetailsUiData) : CellDetailsState
}
