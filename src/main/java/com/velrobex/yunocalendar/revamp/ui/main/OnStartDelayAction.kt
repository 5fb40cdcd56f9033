/*
 * A missing navigator skips showSyncStatus, but the drawer close still goes ahead.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.DrawerState

// Notifies the navigator, then starts the delayed state action.
class OnStartDelayAction(
    private val listState: DrawerState,
    private val viewModel: Main2ViewModel,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigator?.showSyncStatus()
        // This runs in the caller's scope, not the view model's, so cancelling that scope also
        // cancels the pending close.
        scope.launch {
            DelayedScrollCoroutine(listState)
        }
    }
}
