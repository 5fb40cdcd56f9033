package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import com.velrobex.yunocalendar.revamp.ui.main.Main2View

// What CalendarSettingsScreen reads from its view model beyond the state itself.

/** The screen state. */
val CalendarSettingsViewModel.uiState2 get() = uiState

/** The host view; the screen hands it over once it is composed. */
var CalendarSettingsViewModel.mainView: Main2View?
    get() = view
    set(value) {
        if (value != null) view = value
    }

/** Lets the user choose which device-calendar accounts' events the calendar shows. */
fun CalendarSettingsViewModel.onCalendarEventsOwnerAccountsPreferenceClicked() {
    view.showCalendarAccounts()
}

/** Asks for the calendar permission, so personal events can be shown. */
fun CalendarSettingsViewModel.onRequestCalendarPermissionClicked() {
    view.requestCalendarPermission()
}
