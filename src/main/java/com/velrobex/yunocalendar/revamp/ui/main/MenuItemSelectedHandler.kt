/*
 * Reports a drawer menu pick to the view model and launches a drawer coroutine on the given scope.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import drawer.DrawerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuItemSelectedHandler(
    private val sheetState: androidx.compose.material3.DrawerState,
    private val viewModel: Main2ViewModel,
    private val scope: CoroutineScope,
): Function1<DrawerMenuItem,Unit> {
    override fun invoke(menuItem: DrawerMenuItem) {
        // NOTES launches its own drawer coroutine before notifying the model; other items notify
        // first, then close after 200 ms.
        if(menuItem == DrawerMenuItem.NOTES) {
            scope.launch(block = NotesSelectedDrawerAction(sheetState))
            viewModel.onDrawerMenuItemSelected(menuItem)
        } else {
            viewModel.onDrawerMenuItemSelected(menuItem)
            scope.launch(block = MainScreenDelayedAction(sheetState))
        }
    }
}
