/*
 * Navigation destination content that draws CalendarSettingsScreen with the preferences DataStore
 * and the model's current view; back clicks pop the back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsScreen

class CalendarSettingsSectionContent(
    val state: DataStore<Preferences>,
    val model: Main2ViewModel,
    val viewModel: NavController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is unused, and model.view is passed even when it is null.
        CalendarSettingsScreen(
            onBackClick = CalendarSettingsRefreshAction(viewModel),
            accountSettingsPreferencesDataStore = state,
            mainView = model.view
        )
    }
}
