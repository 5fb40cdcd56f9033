/*
 * Composable showing the menu item's resolved label, upper-cased with Kotlin's locale-independent
 * uppercase().
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import menu.MenuItem
import uitext.textOf

class UpperCaseTextContent(
    val state: MenuItem
) {
    @Composable
    operator fun invoke() {
        Text(textOf(state.label).uppercase())
    }
}
