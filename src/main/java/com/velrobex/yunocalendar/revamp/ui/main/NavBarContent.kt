package com.velrobex.yunocalendar.revamp.ui.main

import androidx.datastore.core.DataStore
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import homesettings.HomeSettingsScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Builds the home settings screen; the NavBackStackEntry argument is unused, and refresh goes through the
 * navigation controller.
 */
class NavBarContent(private val bannerState: DataStore<Preferences>, private val viewModel: Main2ViewModel, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HomeSettingsScreen(
            RefreshNavAction(navController),
            bannerState,
            view = viewModel.view
        )
    }
}
