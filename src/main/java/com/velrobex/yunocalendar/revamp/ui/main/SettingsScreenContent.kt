package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsContent
import settings.SettingsHandler

/**
 * Every handler is a new object on each recomposition, and reload pops the navigator's back stack.
 */
@Composable
fun SettingsScreenContent(
    viewModel: Main2ViewModel,
    dataStore: DataStore<Preferences>,
    contextProvider: SettingsHandler,
    navigator: NavHostController,
) {
    SettingsContent(
        onRemoveAdsClicked = RemoveAdsClickedFunction(
            viewModel = viewModel,
        ),
        onConsumeRemoveAdsLongClicked = ConsumeRemoveAdsLongClickedFunction(
            viewModel = viewModel,
        ),
        onRestorePurchaseClicked = RestorePurchaseReference(
            viewModel = viewModel,
        ),
        reload = ReloadAction(
            navigator = navigator,
        ),
        dataStore = dataStore,
        view = viewModel.view,
        contextProvider = contextProvider,
    )
}
