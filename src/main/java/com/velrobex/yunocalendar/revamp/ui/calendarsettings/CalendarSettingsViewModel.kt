/*
 * Builds the settings screen state from the calendar permission flow and the language flow, held
 * as a StateFlow that starts as Loading.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class CalendarSettingsViewModel(
    dataManager: DataManager,
) : BaseAdsComposeViewModel<Main2View>(dataManager) {

    /**
     * transformLatest drops the inner language collection whenever the permission value changes,
     * so each Success carries the latest permission; a null permission counts as not granted, and
     * the value from observeLanguage is passed as calendarAccountSummaryText. Collection starts
     * eagerly when the view model is created.
     */
    val uiState =
        dataManager.calendarPermissionState.transformLatest { calendarPermissionGranted ->
            emitAll(
                dataManager.observeLanguage()
                    .map { calendarAccountSummaryText ->
                        CalendarSettingsUiState.Success(
                            calendarPermissionGranted = calendarPermissionGranted == true,
                            calendarAccountSummaryText = calendarAccountSummaryText,
                        )
                    }
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CalendarSettingsUiState.Loading
        )
}
