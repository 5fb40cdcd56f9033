package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.account.AccountScreenWithViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Back on the account screen pops the state holder through RefreshAction2.
 */
internal fun AccountComposable(
    viewModel: Main2ViewModel,
    stateHolder: NavHostController
): @Composable (NavBackStackEntry) -> Unit = {
    AccountScreenWithViewModel(
        onBackClick = RefreshAction2(stateHolder = stateHolder),
        mainScreenHost = viewModel.view
    )
}
