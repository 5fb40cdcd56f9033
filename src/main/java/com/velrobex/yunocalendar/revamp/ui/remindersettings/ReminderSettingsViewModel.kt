/*
 * Derives the reminder settings screen state by combining two data manager flows into one
 * StateFlow that stays active for the view model's lifetime.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import app.calendar.datamanager.DataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ReminderSettingsViewModel @Inject constructor(
    dataManager: DataManager
) : BaseAdsComposeViewModel<MainView2>(dataManager) {

    /**
     * A null first value maps to Loading, false to PermissionRequired and true to Success; the
     * hour is zero-padded, so a reminderTime of 7 becomes "07:00". Eager sharing starts collecting
     * at once, and the state is Loading until both flows have emitted.
     */
    val uiState: StateFlow<ReminderSettingsState> = combine(
        dataManager.getEventCountFlow(),
        dataManager.observeReminderSettings()
    ) { permissionGranted: Boolean?, prefs ->
        when (permissionGranted) {
            null -> ReminderSettingsState.Loading
            false -> ReminderSettingsState.PermissionRequired
            else -> ReminderSettingsState.Success(prefs.reminderEnabled, "%02d:00".format(prefs.reminderTime))
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ReminderSettingsState.Loading)
}
