/*
 * Models the three states of the settings screen: Loading, Success with the permission flag and
 * summary text, or Error holding a Throwable.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarsettings

sealed interface CalendarSettingsUiState {
    object Loading : CalendarSettingsUiState
    data class Success(
        val calendarPermissionGranted: Boolean,
        val calendarAccountSummaryText: String
    ) : CalendarSettingsUiState
    data class Error(val exception: Throwable) : CalendarSettingsUiState
}
