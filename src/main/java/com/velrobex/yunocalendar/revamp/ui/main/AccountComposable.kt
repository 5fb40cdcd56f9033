package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.account.AccountScreenWithViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Logout on the account screen calls m() on the state holder through RefreshAction2.
 */
internal fun AccountComposable(
    viewModel: Main2ViewModel,
    stateHolder: NavHostController
): @Composable (NavBackStackEntry) -> Unit = {
    AccountScreenWithViewModel(
        onLogout = RefreshAction2(stateHolder = stateHolder),
        view = viewModel.view
    )
}
