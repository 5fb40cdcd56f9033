/*
 * Closed set of states the SolnoLix screen renders: loading, loaded data, or an error message.
 */
package com.velrobex.yunocalendar.revamp.ui.solnolix

import app.dialog.DialogText
import obrelin.SolnoLixScreenData

sealed class SolnoLixUiState {
    object Loading : SolnoLixUiState()
    data class Success(val data: SolnoLixScreenData) : SolnoLixUiState()
    data class Error(val message: DialogText) : SolnoLixUiState()
}
