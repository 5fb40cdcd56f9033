/*
 * This no-argument callback acts only when the drawer is closed and the exit dialog is showing; it
 * then opens the drawer and clears the view model's exit-dialog flag.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClosedStateResetAction(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val viewModel: Main2ViewModel,
    private val showExitDialog: State<Boolean>
): () -> Unit {
    override fun invoke() {
        if (drawerState.currentValue == DrawerValue.Closed && showExitDialog.value) {
            // open() suspends while it animates, so it runs in its own coroutine; the flag update
            // below runs at once, without waiting for it.
            scope.launch { drawerState.open() }
            viewModel.showExitDialogFlow.update { false }
        }
    }
}
