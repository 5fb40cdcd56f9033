/*
 * Converts a SolnoLix year load result, paired with a zoom level, into screen state. LOADING gives
 * the initial state. A SUCCESS carrying a SolnoLixYear gives a SolnoLix state holding the year
 * data, the detail flag and the zoom level. A SUCCESS without data, or any other status, gives an
 * error state.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendardatamodel.model.solnolix.SolnoLixYear
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataResult
import app.calendar.datamanager.DataResult.Status as ResponseStatus
import app.dialog.DialogText
import app.interactive.flow.ZoomLevel
import obrelin.SolnoLixScreenData

internal suspend fun Interactive2ViewModel.buildSolnoLixState(
    pair: Pair<DataResult<*>, ZoomLevel>,
    includeDetails: Boolean
): CalendarUiState {
    val response = pair.first
    val monthOptions = pair.second
    return when (response.status) {
        ResponseStatus.LOADING -> CalendarUiState.CalendarInitialState
        ResponseStatus.SUCCESS -> {
            val solnoLix = response.data as SolnoLixYear?
            if (solnoLix != null) {
                CalendarUiState.SolnoLixState(
                    SolnoLixScreenData(
                        solnoLixYear = solnoLix,
                        languageCode = dataManager.getCurrentUserId()
                    ),
                    includeDetails,
                    monthOptions
                )
            } else {
                CalendarUiState.CalendarErrorState(
                    DialogText.ResourceString(R.string.error_occurred)
                )
            }
        }

        else -> {
            // Only localizedMessage is read here, with no fallback to message, so an exception
            // whose localized message is null ends in the generic error string.
            val errorMessageString = response.exception?.let { exception ->
                exception.localizedMessage
            }
            val dialogText = if (errorMessageString != null) {
                DialogText.DynamicString(errorMessageString)
            } else {
                DialogText.ResourceString(R.string.error_occurred)
            }
            CalendarUiState.CalendarErrorState(
                dialogText
            )
        }
    }
}
