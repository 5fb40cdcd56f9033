/*
 * Provides the top bar's action icon, which sends OnLogoutClick through onEvent.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import account.compose.AccountComposableSingletons

@Composable
fun RowScope.TopBarContent(
    onEvent: (AccountScreenEvent) -> Unit,
) {
    // Keyed on onEvent, so the same handler is reused until onEvent changes.
    IconButton(
        onClick = remember(onEvent) { BackClickHandler(onEvent) },
        content = AccountComposableSingletons.logoutIcon,
    )
}
