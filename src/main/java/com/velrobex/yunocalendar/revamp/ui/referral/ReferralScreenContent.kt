/*
 * Adapts the referral view model to ReferralContent, reading uiState.value during composition so
 * the content recomposes whenever the state changes.
 */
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
        uiState = uiState.value,
        onEvent = ReferralEventFunction(viewModel),
        onBackUsed = onBack
    )
}
