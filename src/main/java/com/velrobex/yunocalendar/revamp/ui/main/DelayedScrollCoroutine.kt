package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay
import l0.w0_2

// Waits briefly, then runs the state's suspend action.
suspend fun DelayedScrollCoroutine(listState: w0_2) {
    // `delay` can be cancelled, so if the scope is cancelled during these 200 ms, `a()` never
    // runs.
    delay(200L)
    listState.a()
}
