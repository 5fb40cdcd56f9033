/*
 * Suspends until the Material3 drawer finishes its close animation, so it must run inside a
 * coroutine.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState

class CloseDrawerCoroutine(
    private val drawerState: DrawerState
) {
    suspend operator fun invoke() {
        drawerState.close()
    }
}
