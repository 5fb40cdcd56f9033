/*
 * Lays out the main screen's drawer sheet and the scaffold beneath it, both driven by one
 * Main2ViewModel. MainDrawerContent renders the header state collected from the view model and
 * passes menu picks to MenuItemSelectedHandler, together with the drawer state and scope that
 * handler needs. MainContent chooses a bottom bar or a navigation rail by screen width. It routes
 * every tab pick through one lambda that navigates and then updates the shared currentRoute state,
 * and it hands the nav controller, that state and the drawer actions on to MainNavHost. The same
 * gesturesEnabled state controls the toolbar's navigation icon and is passed to MainNavHost inside
 * SetFlagTrueAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.calendar.main.MainNavHost
import app.calendar.main.MainRoute
import app.dialog.DialogText
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import drawer.DrawerContent
import drawer.DrawerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Screens at least this wide get a navigation rail instead of the bottom bar. */
private const val EXPANDED_WIDTH_DP = 600

/**
 * The drawer sheet: the signed-in user (or the app's name), the birthday and age lines of the
 * drawer header, and the menu. Picking an entry tells the view model and closes the drawer.
 */
@Composable
fun MainDrawerContent(
    mainViewModel: Main2ViewModel,
    gesturesEnabled: MutableState<Boolean>,
    user: YunoUser?,
    drawerMenuItems: List<DrawerMenuItem>,
    scope: CoroutineScope,
    drawerState: DrawerState,
) {
    // collectAsState without an initial value needs a StateFlow, so the current header is
    // available on the first composition and each new value recomposes the sheet.
    val header by mainViewModel.drawerHeaderFlow.collectAsState()
    // Any header state other than Loaded passes null for both header lines.
    val loaded = header as? HeaderUiState.Loaded
    ModalDrawerSheet {
        // The title falls back in order: a non-blank name, then the email, then the app name. A
        // user whose name is blank and whose email is null gets the app name, and so does no user
        // at all.
        DrawerContent(
            title = user?.name?.takeIf { it.isNotBlank() } ?: user?.email ?: stringResource(com.velrobex.francecalendar.R.string.app_name),
            firstLine = loaded?.firstLineText,
            secondLine = loaded?.secondLineText,
            items = drawerMenuItems,
            onItemSelected = MenuItemSelectedHandler(drawerState, mainViewModel, scope)::invoke,
        )
    }
}

/**
 * The main content under the drawer: the top bar, the tabs (a bottom bar, or a rail on wide
 * screens) and the tab graph of [MainNavHost].
 */
@Composable
fun MainContent(
    toolbarTitle: DialogText,
    mainViewModel: Main2ViewModel,
    gesturesEnabled: MutableState<Boolean>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    currentRegion: Region?,
    currentRoute: MutableState<String>,
    showDiscoverInfo: Boolean,
    regionLabel: String?,
    showPrintBanner: Boolean,
    navController: NavHostController,
    tabs: List<MainRoute>,
    finishActivity: () -> Unit,
    onPrintBannerClick: () -> Unit,
    onInteractiveCalendarClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    showDiscoverSearch: Boolean,
) {
    // This is read from the current configuration, so a rotation or window resize recomposes with
    // the new width. For example, 411 dp gives the bottom bar, 840 dp gives the rail, and exactly
    // 600 dp already counts as expanded.
    val isExpanded = LocalConfiguration.current.screenWidthDp >= EXPANDED_WIDTH_DP
    // DrawerState.open suspends until the animation ends, so it must run in a coroutine launched
    // on the caller's scope.
    val openDrawer: () -> Unit = { scope.launch { drawerState.open() } }
    // The bottom bar, the rail and the toolbar title all share this lambda. The route state is
    // written after the navigation call, so it mirrors the tab the user picked.
    val onTabSelected: (MainRoute) -> Unit = { tab ->
        navigateIfNeeded(navController, tab.route)
        currentRoute.value = tab.route
    }
    Scaffold(
        topBar = {
            TopAppBarSection(
                title = toolbarTitle.resolveCompose(),
                onToolbarTitleClick = { onTabSelected(MainRoute.HomeRoute) },
                showNavigationIcon = gesturesEnabled.value,
                onNavigationIconClick = openDrawer,
                regionLabel = regionLabel,
                showDiscoverInfo = showDiscoverInfo,
                showDiscoverSearch = showDiscoverSearch,
                onRegionLabelClick = RegionLabelClickAction(mainViewModel),
                onDiscoverInfoClick = { (mainViewModel.view as? Main2Activity)?.showMessageDialog("", mainViewModel.getString(com.velrobex.francecalendar.R.string.discover_info)) },
                onDiscoverSearchClick = { (mainViewModel.view as? Main2Activity)?.openDiscoverySearch() },
            )
        },
        bottomBar = {
            if (!isExpanded) {
                // Only one of the bar and the rail is ever composed, because both test the same
                // isExpanded value.
                BottomNavigationBar(navController = navController, tabs = tabs, onNavigate = onTabSelected)
            }
        },
    ) { padding ->
        Row(modifier = Modifier.padding(padding).fillMaxSize()) {
            if (isExpanded) {
                NavigationRailBar(navController = navController, tabs = tabs, onNavigate = onTabSelected)
            }
            // The subtitle is the region label only for a non-null region other than the national
            // one; a null or national region gives an empty string. The drawer trigger is
            // remembered per gesturesEnabled state, so the same action survives recomposition.
            // expandDrawer, by contrast, is rebuilt on each composition with the latest
            // exit-screen state.
            MainNavHost(
                mainViewModel = mainViewModel,
                subtitle = currentRegion?.takeIf { it.id != Region.NATIONAL.id }?.let { regionLabel }.orEmpty(),
                finishActivity = finishActivity,
                navController = navController,
                onQuickAccessClick = QuickAccessClickHandler(navController, mainViewModel, currentRoute),
                onPrintBannerClick = onPrintBannerClick,
                onInteractiveCalendarClick = onInteractiveCalendarClick,
                onMoreInfoClicked = onMoreInfoClicked,
                triggerComposeDrawer = remember(gesturesEnabled) { SetFlagTrueAction(gesturesEnabled) },
                expandDrawer = ClosedStateResetAction(drawerState, scope, mainViewModel, mainViewModel.showExitScreen.collectAsState()),
                isExpanded = isExpanded,
            )
        }
    }
}

/** Switches this tab graph to [route], as [navigateIfNeeded] does. */
fun NavHostController.navigateIfNeeded(route: String) = navigateIfNeeded(this, route)

/** Picking notes in the drawer closes it first: the same delayed close as the other entries. */
typealias NotesSelectedDrawerAction = MainScreenDelayedAction
