package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay
import l0.w0_2

// Runs the state's suspend action, then waits.
suspend fun DelayedRefreshCoroutine(listState: w0_2) {
    listState.a()
    // The coroutine ends at least 800 ms after `a()` returns.
    delay(800L)
}
