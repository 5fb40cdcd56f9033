package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay
import androidx.compose.material3.DrawerState

// Runs the state's suspend action, then waits.
suspend fun DelayedRefreshCoroutine(listState: DrawerState) {
    listState.close()
    // The coroutine ends at least 800 ms after `a()` returns.
    delay(800L)
}
