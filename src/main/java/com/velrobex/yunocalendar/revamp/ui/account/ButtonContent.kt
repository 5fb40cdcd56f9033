/*
 * Wraps IconButton with placeholderContent as its icon and forwards onClick unchanged;
 * AccountScreen uses it as the navigation icon.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import account.compose.AccountComposableSingletons

@Composable
fun ButtonContent(
  onClick: () -> Unit,
) {
  IconButton(
    onClick = onClick,
    content = AccountComposableSingletons.placeholderContent,
  )
}
