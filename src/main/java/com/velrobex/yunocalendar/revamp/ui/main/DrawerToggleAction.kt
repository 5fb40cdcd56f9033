/*
 * Acts as a zero-argument function with two branches: an open drawer is closed on the supplied
 * scope, and otherwise an exit attempt runs on a scope obtained from the view model.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import app.util3.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerToggleAction(
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val viewModel: Main2ViewModel
) : () -> Unit {

    override fun invoke() {
        // An open drawer is closed first; otherwise the view model handles the action.
        if (drawerState.currentValue == DrawerValue.Open) {
            coroutineScope.launch {
                CloseDrawerCoroutine(drawerState).invoke()
            }
        } else {
            Utils.getViewModelScope(viewModel).launch {
                ExitAttemptCoroutine(viewModel).run()
            }
        }
    }
}
