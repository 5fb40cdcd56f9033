/*
 * Coroutine body that waits 200 ms, then closes the drawer, suspending until its close animation
 * ends.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainScreenDelayedAction(
    private val state: androidx.compose.material3.DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        state.close()
    }
}
