package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun ReferralScreenContent(
    viewModel: ReferralComposeViewModel,
    onBack: () -> Unit,
    uiState: State<ReferralUiState>
) {
    ReferralContent(
        referralUiState = uiState.value,
        eventFunction = ReferralEventFunction(viewModel),
        onBackUsed = onBack
    )
}
