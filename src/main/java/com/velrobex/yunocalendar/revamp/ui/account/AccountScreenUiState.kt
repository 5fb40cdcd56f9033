/*
 * Models the account screen's four states: loading, an error with a resource message, loaded
 * profile data, and a deletion request for one e-mail.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import account.compose.AccountScreenUiData
import app.dialog.DialogText

sealed interface AccountScreenUiState {
    object Loading : AccountScreenUiState
    data class Error(val message: DialogText.ResourceString) : AccountScreenUiState
    data class Success(val data: AccountScreenUiData) : AccountScreenUiState
    data class RequestAccountDeletion(val email: String) : AccountScreenUiState
}
