package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen
import x4.h_2
import x4.x_2

/**
 * Logout goes through ShowRefreshDialogAction, while dismissing only closes the view's dialog via
 * HideViewAction.
 */
internal fun HolidayComposable(
    viewModel: Main2ViewModel,
    stateHolder: x_2
): @Composable (h_2) -> Unit = {
    HolidayScreen(
        onLogout = ShowRefreshDialogAction(
            viewModel,
            stateHolder
        ),
        onDismiss = HideViewAction(viewModel),
        view = viewModel.view
    )
}
