/*
 * Wraps InteractiveScreen as a navigation destination. The constructor stores the enabled flag and
 * the callbacks, and invoke passes them straight through when the destination is composed. Only
 * the login action is built here, from the view model and navController, and the back stack entry
 * is not read.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreen
import eventlist.Birthday2
import eventlist.EventUiModel

class MainScreenOverlayLambda(
    private val isEnabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onSelectPlace: (Birthday2) -> Unit,
    private val onSearchQuery: (String) -> Unit,
    private val onSelectType: (EventUiModel) -> Unit,
    private val onSelectDate: (String) -> Unit,
    private val onSelectTitle: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onSelectRegion: (Region) -> Unit,
    private val viewModel: Main2ViewModel,
    private val navController: NavHostController) {

    @Composable
    operator fun invoke(backstackEntry: NavBackStackEntry) {
        // eventTapAction is always null. view is read from the view model at each composition, so
        // it is null while no view is attached.
        InteractiveScreen(
            isEnabledState = isEnabled,
            onDismiss = onDismiss,
            onSelectPlace = onSelectPlace,
            onSearchQuery = onSearchQuery,
            onSelectType = onSelectType,
            onSelectDate = onSelectDate,
            onSelectTitle = onSelectTitle,
            onConfirm = onConfirm,
            onSelectRegion = onSelectRegion,
            onLoginAction = { viewModel.isLoginFlowActive(RefreshAction(navController)) },
            eventTapAction = null,
            view = viewModel.view
        )
    }
}
