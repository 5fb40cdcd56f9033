/*
 * Defines the birthday screen's four states: loaded data, loading, an error message, or nothing
 * yet.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday2.BirthdayUiData

sealed interface BirthdayUiState {
    data class Success(val data: BirthdayUiData) : BirthdayUiState

    object Loading : BirthdayUiState

    data class Error(val message: String) : BirthdayUiState

    object Empty : BirthdayUiState
}
