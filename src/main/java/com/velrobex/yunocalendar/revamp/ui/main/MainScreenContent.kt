/*
 * Lays out the main screen as a row: an optional navigation rail beside the MainNavHost. The host
 * receives the view model, the callbacks, and action objects built from the caller's states. The
 * caller owns showHoliday, title, region, the drawer state, the coroutine scope and the loading
 * state. This composable only passes them on, wrapped in QuickAccessClickHandler,
 * SetFlagTrueAction and ClosedStateResetAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState
import app.calendar.main.MainNavHost
import navigation.MainNavItem

@Composable
fun MainScreenContent(
    isExpanded: Boolean,
    navController: NavHostController,
    navigationBarItems: List<MainNavItem>,
    viewModel: Main2ViewModel,
    onUpdateDate: () -> Unit,
    onDismiss: () -> Unit,
    onActionItemSelect: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onMoreInfoSelect: (MoreInfo, String) -> Unit,
    showHoliday: MutableState<Boolean>,
    title: State<String>,
    region: MutableState<String>,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    showLoading: State<Boolean>
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // The rail is shown only when isExpanded is true. The same flag goes to MainNavHost as
        // isUsingNavRail, so the host and the rail agree on the layout.
        if (isExpanded) {
            navigationRailBar(navController, navigationBarItems, EmptyTabPageListener)
        }
        // title.value is read here, so the current route becomes the host's start destination.
        // SetFlagTrueAction is remembered with showHoliday as its key and is rebuilt only when a
        // different state object is passed. The other actions are built anew on each
        // recomposition.
        MainNavHost(
            viewModel = viewModel,
            startDestination = title.value,
            onUpdateDate = onUpdateDate,
            navController = navController,
            drawerState = null,
            quickAccessClickListener = QuickAccessClickHandler(
                navController,
                viewModel,
                region
            ),
            onDismiss = onDismiss,
            onActionItemSelect = onActionItemSelect,
            onMoreInfoSelect = onMoreInfoSelect,
            setToFalse = remember(showHoliday) { SetFlagTrueAction(showHoliday) },
            resetToFirstAfterClose = ClosedStateResetAction(
                drawerState,
                coroutineScope,
                viewModel,
                showLoading
            ),
            isUsingNavRail = isExpanded
        )
    }
}
