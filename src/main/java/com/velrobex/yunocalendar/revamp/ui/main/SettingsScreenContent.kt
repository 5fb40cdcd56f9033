/*
 * Builds the settings screen and wires its remove-ads click, long-click consume, restore-purchase
 * and back events to action objects. Each action is bound to the view model or the navigator. The
 * reminder preferences datastore and the settings handler are passed through unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsScreen
import settings.SettingsHandler

@Composable
fun SettingsScreenContent(
    viewModel: Main2ViewModel,
    dataStore: DataStore<Preferences>,
    contextProvider: SettingsHandler,
    navigator: NavHostController,
) {
    // viewModel.view is force-unwrapped when passed in, so a view must be attached before this
    // composes. A null view throws NullPointerException.
    SettingsScreen(
        onRemoveAdsClick = RemoveAdsClickedFunction(
            viewModel = viewModel,
        ),
        onConsumeRemoveAdsLongClick = ConsumeRemoveAdsLongClickedFunction(
            viewModel = viewModel,
        ),
        onRestorePurchaseClick = RestorePurchaseReference(
            viewModel = viewModel,
        ),
        onBackClick = ReloadAction(
            navigator = navigator,
        ),
        reminderUserPreferencesDataStore = dataStore,
        view = viewModel.view!!,
        appState = contextProvider,
    )
}
