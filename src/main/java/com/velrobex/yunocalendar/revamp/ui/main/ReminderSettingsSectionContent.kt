/*
 * Navigation destination content that draws ReminderSettingsScreen with the reminder preferences
 * DataStore; back clicks pop the back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsScreen

class ReminderSettingsSectionContent(
    val state: DataStore<Preferences>,
    val model: Main2ViewModel,
    val viewModel: NavController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // model.view!! throws NullPointerException if no view is set at composition; the entry is
        // unused.
        ReminderSettingsScreen(
            onBackClick = ReminderSettingsRefreshAction(viewModel),
            reminderUserPreferencesDataStore = state,
            view = model.view!!
        )
    }
}
