/*
 * Builds the app's main Compose screen and its navigation controls. MainScaffold wraps everything
 * in AppTheme, keeps the current route and the drawer-gesture flag in shared state that a
 * destination listener updates, and shows either a modal drawer layout or WelcomeContent,
 * depending on the view model's showExitScreen flow. TopAppBarSection, BottomNavigationBar and
 * NavigationRailBar draw the bars from flags and the back stack. The two tab bars show only while
 * the current route belongs to MainRoute. navigateIfNeeded switches routes while keeping a single
 * copy of each destination and saving and restoring per-tab state. WelcomeContent lays out the
 * exit screen as a text beside a scrollable column of buttons.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import calendar.cell.revealText as AutoResizeText
import calendar.cell.FontSizeRange
import kotlinx.coroutines.launch
import eventlist.Birthday2
import eventlist.EventUiModel
import app.navigation.Screen
import app.calendar.main.MainRoute
import tabs.TabScreen
import theme.AppTheme
import theme.barBackgroundColor
import theme.barContentColor
import theme.defaultButtonElevation

/**
 * The navController defaults to one remembered here, so callers can pass their own to share the
 * back stack. The callback parameters are only passed on to MainContent, and finishActivity is
 * also called directly from the exit screen's back handler.
 */
@Composable
fun MainScaffold(
    mainViewModel: Main2ViewModel,
    navController: NavHostController = rememberNavController(),
    showPrintBanner: Boolean,
    onPrintBannerClick: () -> Unit,
    onInteractiveCalendarClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    finishActivity: () -> Unit,
) {
    AppTheme {
        // Remembered with no keys, so the list is built once and keeps the HOME, YEARS, SCHEDULES
        // order for the tab bars.
        val tabs = remember {
            arrayListOf(MainRoute.HOME, MainRoute.YEARS, MainRoute.SCHEDULES)
        }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // Starts false and is rewritten on every destination change. It becomes true only when the
        // route is exactly "home", so the drawer can be swiped open only on that route. The same
        // MutableState object is handed to the drawer and the content, not a copy of its value.
        val gesturesEnabled = remember { mutableStateOf(false) }
        // Seeded with "home" so the BackHandler below is enabled even before the listener reports
        // the first destination.
        val currentRoute = remember { mutableStateOf("home") }
        // The nav controller only handles back presses while the drawer is closed
        navController.enableOnBackPressed(drawerState.currentValue == DrawerValue.Closed)
        // Keyed on both navController and mainViewModel, so the listener is removed and added
        // again if either changes. onDispose removes the old listener, which keeps stale listeners
        // from piling up on the controller.
        DisposableEffect(navController, mainViewModel) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                val route = destination.route.orEmpty()
                currentRoute.value = route
                gesturesEnabled.value = route == "home"
                // Runs after the local state is updated, so the view model hears about every
                // destination change, including repeats of the same route.
                mainViewModel.onDestinationChanged(route)
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }
        val toolbarTitle by mainViewModel.toolbarTitle.collectAsState()
        val showDiscoverSearch by mainViewModel.showDiscoverSearch.collectAsState()
        // currentRegion and user are collected with null as the initial value, so the first frames
        // get null until their flows emit.
        val currentRegion by mainViewModel.currentRegion.collectAsState(initial = null)
        val user by mainViewModel.user.collectAsState(initial = null)
        val drawerMenuItems by mainViewModel.drawerMenuItems.collectAsState()
        val showDiscoverInfo by mainViewModel.showDiscoverInfo.collectAsState()
        val regionLabel by mainViewModel.regionLabel.collectAsState()
        // When showExitScreen is true, the whole drawer and content tree is replaced by
        // WelcomeContent and its own back handler.
        if (!mainViewModel.showExitScreen.collectAsState().value) {
            // Enabled only when the drawer is open or the route is "home". For example, on "years"
            // with the drawer closed this handler is off and the back press goes to the nav
            // controller, which is enabled because the drawer is closed. On "home" with the drawer
            // closed, the view model decides what back does.
            BackHandler(
                enabled = drawerState.currentValue == DrawerValue.Open || currentRoute.value == "home"
            ) {
                if (drawerState.isOpen) {
                    // Closing the drawer is a suspending animation, so it runs in the remembered
                    // scope instead of blocking the callback.
                    scope.launch { drawerState.close() }
                } else {
                    mainViewModel.onBackPressed()
                }
            }
            // A separate scope that is passed, together with drawerState, to both the drawer
            // content and the main content.
            val drawerScope = rememberCoroutineScope()
            ModalNavigationDrawer(
                drawerContent = {
                    MainDrawerContent(
                        mainViewModel = mainViewModel,
                        gesturesEnabled = gesturesEnabled,
                        user = user,
                        drawerMenuItems = drawerMenuItems,
                        scope = drawerScope,
                        drawerState = drawerState,
                    )
                },
                drawerState = drawerState,
                gesturesEnabled = gesturesEnabled.value,
                content = {
                    MainContent(
                        toolbarTitle = toolbarTitle,
                        mainViewModel = mainViewModel,
                        gesturesEnabled = gesturesEnabled,
                        scope = drawerScope,
                        drawerState = drawerState,
                        currentRegion = currentRegion,
                        currentRoute = currentRoute,
                        showDiscoverInfo = showDiscoverInfo,
                        regionLabel = regionLabel,
                        showPrintBanner = showPrintBanner,
                        navController = navController,
                        tabs = tabs,
                        finishActivity = finishActivity,
                        onPrintBannerClick = onPrintBannerClick,
                        onInteractiveCalendarClick = onInteractiveCalendarClick,
                        onMoreInfoClicked = onMoreInfoClicked,
                        showDiscoverSearch = showDiscoverSearch,
                    )
                },
            )
        } else {
            // On the exit screen, back always finishes the activity, whatever the route or drawer
            // state.
            BackHandler(enabled = true) {
                finishActivity()
            }
            // Each of the three buttons forwards to its own view model handler; this composable
            // keeps no state for them.
            WelcomeContent(
                onContinueClick = { mainViewModel.onExitScreenContinueClick() },
                onSettingsClick = { mainViewModel.onExitScreenSettingsClick() },
                onWebsiteClick = { mainViewModel.onExitScreenWebsiteClick() },
            )
        }
    }
}

/**
 * Stateless bar. Every action and its visibility comes from the parameters, and every click is
 * passed back to the caller.
 */
@Composable
fun TopAppBarSection(
    title: String,
    onToolbarTitleClick: () -> Unit,
    showNavigationIcon: Boolean,
    onNavigationIconClick: () -> Unit,
    regionLabel: String?,
    showDiscoverInfo: Boolean,
    showDiscoverSearch: Boolean,
    onRegionLabelClick: () -> Unit,
    onDiscoverInfoClick: () -> Unit,
    onDiscoverSearchClick: () -> Unit,
) {
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = barBackgroundColor())
    // The title is clickable and limited to one line. Its font size is chosen within 18 to 20 sp
    // in 0.5 sp steps.
    TopAppBar(
        title = {
            AutoResizeText(
                modifier = Modifier.clickable { onToolbarTitleClick() },
                text = title,
                fontSizeRange = FontSizeRange(min = 18.sp, max = 20.sp, step = 0.5.sp),
                color = barContentColor(),
                maxLines = 1,
            )
        },
        navigationIcon = {
            if (showNavigationIcon) {
                // The menu button appears only when showNavigationIcon is true; otherwise the
                // navigation slot stays empty.
                IconButton(onClick = onNavigationIconClick) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
            }
        },
        actions = {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null, empty or whitespace-only label hides the region button. The button has
                // zero content padding so the label sits tight against the icons.
                if (!regionLabel.isNullOrBlank()) {
                    TextButton(
                        onClick = onRegionLabelClick,
                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
                    ) {
                        // regionLabel is smart-cast to non-null here because of the isNullOrBlank
                        // check above.
                        Text(text = regionLabel, color = barContentColor())
                    }
                }
                // The info and search icons are toggled on their own. When all three are shown,
                // the order from left to right is region label, info, search.
                if (showDiscoverInfo) {
                    IconButton(onClick = onDiscoverInfoClick) {
                        Icon(imageVector = Icons.Default.Info, contentDescription = null)
                    }
                }
                if (showDiscoverSearch) {
                    IconButton(onClick = onDiscoverSearchClick) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                }
            }
        },
        colors = colors,
    )
}

/**
 * Navigates to route only when it differs from the current one, so repeated taps do not stack
 * duplicates.
 */
fun navigateIfNeeded(
    navController: NavHostController,
    route: String
) {
    // With no current entry, the current route is taken to be the home route, so asking for home
    // then does nothing.
    val currentRoute = navController.currentBackStackEntry?.destination?.route
        ?: MainRoute.HOME.destination.route
    if (route == currentRoute) {
        return
    }
    navController.navigate(route) {
        // Pops everything above the graph's start destination and saves the state of the popped
        // entries. For example, with home → years on the stack, going to schedules leaves home →
        // schedules, and years keeps its saved state.
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        // launchSingleTop keeps a second copy of a destination that is already on top from being
        // created.
        launchSingleTop = true
        // Restores state saved earlier for this route, so going back to years in the example above
        // brings back its previous state.
        restoreState = true
    }
}

/**
 * Hides itself entirely unless the current route is one of the MainRoute routes. Taps are reported
 * as the tab's TabScreen through onNavigate, not as a route string.
 */
@Composable
fun BottomNavigationBar(
    navController: NavController,
    tabs: List<MainRoute>,
    onNavigate: (TabScreen) -> Unit
) {
    // Collected as state, so the bar recomposes on every back stack change and the selection
    // follows navigation.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentBackStackEntry?.destination?.route ?: MainRoute.HOME.destination.route
    // Built from all MainRoute values, not from tabs. The bar's visibility therefore depends on
    // the whole enum, even if a route is missing from tabs.
    val tabRoutes = remember { MainRoute.values().map { it.destination.route } }
    // For example, a route that is not in MainRoute removes the whole bar from the layout rather
    // than showing it with nothing selected.
    if (tabRoutes.contains(currentRoute)) {
        // Fixed 64 dp height. contentColor is also set to the bar background, so any content color
        // inherited from the bar matches its background.
        NavigationBar(
            modifier = Modifier.height(64.dp),
            containerColor = barBackgroundColor(),
            contentColor = barBackgroundColor(),
        ) {
            tabs.forEach { route ->
                val selected = currentRoute == route.destination.route
                // Colors are resolved inside the loop, once per tab on each recomposition. The
                // unselected colors lay barContentColor over the theme background, which turns any
                // transparency into a solid color.
                val indicatorColor = colorResource(R.color.light_primary_color)
                val colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = barContentColor(),
                    selectedTextColor = barContentColor(),
                    indicatorColor = indicatorColor,
                    unselectedIconColor = barContentColor().compositeOver(MaterialTheme.colorScheme.background),
                    unselectedTextColor = barContentColor().compositeOver(MaterialTheme.colorScheme.background),
                )
                // No label is given, so bottom items show only icons. The icon's content
                // description comes from the tab's title string.
                NavigationBarItem(
                    selected = selected,
                    onClick = {
                        if (currentRoute != route.destination.route) {
                            // Only called when the tapped tab is not the current route; tapping
                            // the selected tab does nothing.
                            onNavigate(route.destination)
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(route.iconRes),
                            contentDescription = stringResource(route.titleRes),
                        )
                    },
                    alwaysShowLabel = false,
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Rail version of BottomNavigationBar with the same visibility rule, selection logic and click
 * filter. It has no fixed size and adds a text label to each item.
 */
@Composable
fun NavigationRailBar(
    navController: NavController,
    tabs: List<MainRoute>,
    onNavigate: (TabScreen) -> Unit
) {
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentBackStackEntry?.destination?.route ?: MainRoute.HOME.destination.route
    val tabRoutes = remember { MainRoute.values().map { it.destination.route } }
    // Like the bottom bar, the rail is left out completely on routes outside MainRoute.
    if (tabRoutes.contains(currentRoute)) {
        NavigationRail(
            containerColor = barBackgroundColor(),
            contentColor = barBackgroundColor(),
        ) {
            tabs.forEach { route ->
                val selected = currentRoute == route.destination.route
                val indicatorColor = colorResource(R.color.light_primary_color)
                val colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = barContentColor(),
                    selectedTextColor = barContentColor(),
                    indicatorColor = indicatorColor,
                    unselectedIconColor = barContentColor().compositeOver(MaterialTheme.colorScheme.background),
                    unselectedTextColor = barContentColor().compositeOver(MaterialTheme.colorScheme.background),
                )
                // With alwaysShowLabel set to false, the title label is shown only for the
                // selected item.
                NavigationRailItem(
                    selected = selected,
                    onClick = {
                        if (currentRoute != route.destination.route) {
                            onNavigate(route.destination)
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(route.iconRes),
                            contentDescription = stringResource(route.titleRes),
                        )
                    },
                    label = {
                        Text(text = stringResource(route.titleRes))
                    },
                    alwaysShowLabel = false,
                    colors = colors,
                )
            }
        }
    }
}

@Composable
fun WelcomeContent(
    onContinueClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onWebsiteClick: () -> Unit,
) {
    // Fills the screen. The text takes the start side and the column takes the rest, and the two
    // are constrained against each other horizontally.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (text, column) = createRefs()
        // Placed between the parent's start and the column's start, and centered vertically. The
        // padding is applied after the constraints, so it insets the text inside its slot.
        Text(
            text = stringResource(R.string.pressed_back_again_to_exit),
            modifier = Modifier
                .constrainAs(text, ConstrainStartLambda(column))
                .padding(16.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
        )
        // Remembered with text as the key, so the constraint object is created again only if that
        // reference changes.
        val columnConstraints = remember(text) { ConstrainAnchorLambda(text) }
        // Placed between the text's end and the parent's end. The text and the column both fill
        // their constraints, so they share the width between them. Vertical scrolling keeps the
        // buttons reachable when the height is too small.
        Column(
            modifier = Modifier
                .constrainAs(column, columnConstraints)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top spacer here and the bottom spacer at the end of the column pad the scrolling
            // content, 32 dp above and 64 dp below.
            Spacer(modifier = Modifier.height(32.dp))
            Image(
                painter = painterResource(R.drawable.empty_cell_app_icon),
                contentDescription = "App Icon",
                modifier = Modifier.size(150.dp),
            )
            Text(
                text = stringResource(R.string.toolbar_app_name),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
            )
            // All three buttons share the same colors, full width and 8 dp vertical padding.
            // pressedElevation is 0, so a pressed button drops flat. They differ only in their
            // label and callback.
            Button(
                onClick = onContinueClick,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_day_night),
                    contentColor = colorResource(R.color.text_secondary),
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = defaultButtonElevation(),
                    pressedElevation = 0.dp,
                ),
            ) {
                Text(text = "Continue")
            }
            Button(
                onClick = onSettingsClick,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_day_night),
                    contentColor = colorResource(R.color.text_secondary),
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = defaultButtonElevation(),
                    pressedElevation = 0.dp,
                ),
            ) {
                Text(text = "Settings")
            }
            Button(
                onClick = onWebsiteClick,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_day_night),
                    contentColor = colorResource(R.color.text_secondary),
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = defaultButtonElevation(),
                    pressedElevation = 0.dp,
                ),
            ) {
                Text(text = "Website")
            }
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}
