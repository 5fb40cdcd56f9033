package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay
import androidx.compose.material3.DrawerState

// Waits briefly, then runs the state's suspend action.
suspend fun DelayedScrollCoroutine(listState: DrawerState) {
    // `delay` can be cancelled, so if the scope is cancelled during these 200 ms, `a()` never
    // runs.
    delay(200L)
    listState.close()
}
