/*
 * Composable label drawing the menu item's icon with a null content description, so it carries no
 * accessibility text.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import menu.MenuItem

class LabelContentComposable(
    val state: MenuItem
) {
    @Composable
    operator fun invoke() {
        Icon(state.icon, contentDescription = null)
    }
}
