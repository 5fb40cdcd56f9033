/*
 * Composable lambda that reads the title, premium flag, subtitle and source from Compose states
 * and renders TopAppBarSection with them, wiring each top-bar event to a small action object built
 * from the view model, the drawer state or the coroutine scope.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState
import app.dialog.DialogText

class MainScreenContent4(private val titleState: State<DialogText>, private val viewModel: Main2ViewModel, private val isPremiumState: MutableState<Boolean>, private val scope: CoroutineScope, private val scaffoldState: DrawerState, private val subtitleState: State<String>, private val sourceState: MutableState<String>, private val showDiscoverTipState: State<Boolean>, private val showDiscoverDialogState: State<Boolean>) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // The title is a DialogText that needs the current Composer to resolve, and reading
        // titleState.value here ties this lambda's recomposition to that state.
        val value = titleState.value.resolveCompose(p1)
        val isPremium = isPremiumState.value
        val subtitle = subtitleState.value
        val border = sourceState.value
        // Each discover flag is true only when the source is exactly "discover" and its own state
        // is set; for example, source "home" hides both whatever the states hold.
        var showDiscoverTooltip: Boolean = border == "discover" && showDiscoverTipState.value
        var showDiscoverDialog: Boolean = border == "discover" && showDiscoverDialogState.value
        TopAppBarSection(
            title = value,
            onShowMenuClicked = NoOpAction(viewModel),
            isPremium = isPremium,
            onLogout = LaunchCoroutineAction(scaffoldState, scope),
            subtitle = subtitle,
            showDiscoverTooltip = showDiscoverTooltip,
            showDiscoverDialog = showDiscoverDialog,
            onRegionLabelClicked = RegionLabelClickAction(viewModel),
            onDismissDiscoverDialog = ViewNotifyL1Action(viewModel),
            onUpdateRegion = ViewNotifyR3Action(viewModel)
        )
    }
}
