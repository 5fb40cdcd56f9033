/*
 * Builds the referral screen's navigation destination, giving it a logout callback that is a
 * RestartNavAction on the nav controller, along with the view model's current view.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal fun ReferralComposable(
    viewModel: Main2ViewModel,
    stateHolder: NavHostController
): @Composable (NavBackStackEntry) -> Unit = {
    ReferralScreen(
        onLogout = RestartNavAction(navController = stateHolder),
        view = viewModel.view
    )
}
