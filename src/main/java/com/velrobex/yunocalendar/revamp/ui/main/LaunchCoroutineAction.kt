/*
 * Each call starts a new coroutine in the given scope that runs OpenSheetCoroutine on the drawer
 * state; invoke returns without waiting.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.DrawerState

class LaunchCoroutineAction(
    val state: DrawerState,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            OpenSheetCoroutine(state).run()
        }
    }
}
