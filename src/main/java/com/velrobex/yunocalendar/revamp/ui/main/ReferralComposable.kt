package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralScreen
import x4.h_2
import x4.x_2

/**
 * Logout from the referral screen is wired to RestartNavAction, built on the same state holder.
 */
internal fun ReferralComposable(
    viewModel: Main2ViewModel,
    stateHolder: x_2
): @Composable (h_2) -> Unit = {
    ReferralScreen(
        onLogout = RestartNavAction(stateHolder = stateHolder),
        view = viewModel.view
    )
}
