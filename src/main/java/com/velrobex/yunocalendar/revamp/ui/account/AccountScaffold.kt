/*
 * Wraps the account screen in a Scaffold, giving the top bar and the content the same onAction and
 * passing the scaffold's padding to AccountContent.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun AccountScaffold(
    uiState: AccountScreenUiState,
    onBack: () -> Unit,
    onAction: (AccountScreenEvent) -> Unit,
) {
    Scaffold(
        topBar = { AccountTopBar(onBack, onAction) },
    ) { paddingValues ->
        AccountContent(uiState, onAction, paddingValues)
    }
}
