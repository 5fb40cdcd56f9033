/*
 * Builds the account screen's top app bar. A close icon calls onBack, the title comes from
 * AccountComposableSingletons, and the actions area is delegated to TopBarContent with the same
 * onAction. The container colour comes from appBarColor.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import account.compose.AccountComposableSingletons
import theme.appBarColor

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTopBar(
    onBack: () -> Unit,
    onAction: (AccountScreenEvent) -> Unit,
) {
    TopAppBar(
        title = { AccountComposableSingletons.lambda1() },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        actions = { TopBarContent(onAction) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarColor()),
    )
}
