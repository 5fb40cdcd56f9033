package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.account.AccountScreenWithViewModel
import x4.h_2
import x4.x_2

/**
 * Logout on the account screen calls m() on the state holder through RefreshAction2.
 */
internal fun AccountComposable(
    viewModel: Main2ViewModel,
    stateHolder: x_2
): @Composable (h_2) -> Unit = {
    AccountScreenWithViewModel(
        onLogout = RefreshAction2(stateHolder = stateHolder),
        view = viewModel.view
    )
}
