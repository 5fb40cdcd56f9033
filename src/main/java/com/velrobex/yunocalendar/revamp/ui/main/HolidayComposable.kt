/*
 * Builds the holiday screen's navigation destination, wiring logout to ShowRefreshDialogAction
 * with the view model and nav controller, and dismiss to HideViewAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The view is read when the destination composes, not when this builder runs.
 */
internal fun HolidayComposable(
    viewModel: Main2ViewModel,
    stateHolder: NavHostController
): @Composable (NavBackStackEntry) -> Unit = {
    HolidayScreen(
        onLogout = ShowRefreshDialogAction(
            viewModel,
            stateHolder
        ),
        onDismiss = HideViewAction(viewModel),
        view = viewModel.view
    )
}
