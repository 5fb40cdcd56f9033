/*
 * Opens the drawer and suspends until the open animation ends, so it must run in a coroutine.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState

class OpenDrawerCoroutine constructor(
    private val drawerState: DrawerState,
) {
    suspend operator fun invoke() {
        drawerState.open()
    }
}
