/*
 * Declares the single NavHost for the main screens and the route pattern each screen answers to.
 * The default appState builds a nav controller, attaches the shared destination listener to it and
 * wraps it in MainAppState; the body then takes the controller back out of whichever app state it
 * receives. Each navigation updates the observed back stack entry, from which the current route
 * and screen are derived. On every composition the controller is handed to the view model's
 * navigator, so navigation started from the view model lands in this host. Every destination
 * receives the same view model and controller. The two preference stores go only to the reminder,
 * account settings, reminder settings and profile destinations, and the app state goes only to the
 * reminder one. The file-level opt-in covers the experimental Material 3 APIs imported here.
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
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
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
import appstate.MainAppState
import appstate.MainDestinationListener
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import components.AutoResizeText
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
 * Hosts every main screen on one back stack. By default, the app state is rebuilt whenever the
 * window size class or the user changes.
 */
@Composable
fun MainNavigationHost(
    mainViewModel: Main2ViewModel,
    accountSettingsPreferencesDataStore: DataStore<Preferences>,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    showPrintBanner: Boolean,
    onPrintBannerClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (Birthday2) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onEventClick: (EventUiModel) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onRegionTextClicked: (Region) -> Unit,
    windowSizeClass: WindowSizeClass,
    user: YunoUser?,
    appState: MainAppState = run {
        // This scope is tied to the composition, and its coroutines are cancelled when the host
        // leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // The controller is saved and restored across configuration changes, so the back stack
        // survives a rotation even when the app state is rebuilt.
        val navController = rememberNavController()
        // The shared destination listener is attached to the default nav controller before it is
        // wrapped in the app state.
        remember(navController) { navController.addOnDestinationChangedListener(MainDestinationListener) }
        // The nav controller is one of the keys but stays the same instance. A rebuild for a new
        // window size class or user therefore keeps the existing back stack; only the wrapper is
        // new.
        remember(navController, coroutineScope, windowSizeClass, user) {
            // A new instance is built only when one of the four keys changes; other recompositions
            // return the remembered one.
            MainAppState(navController, coroutineScope, windowSizeClass, user)
        }
    },
    finishActivity: () -> Unit,
) {
    // The controller is taken from the app state rather than created here, so a caller that passes
    // its own app state decides which controller this host drives.
    val navController = appState.navController
    // The entry is observed as state, so each navigation recomposes the host and recomputes the
    // route and screen below.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Falls back to the home route until the back stack has an entry.
    val currentRoute = currentBackStackEntry?.destination?.route ?: Screen.Home.route
    // Screen for the current route: calendar and discover routes match by prefix
    val currentScreen = when {
        // The prefix checks must come before the exact match. Calendar and discover routes can
        // carry extra path segments, such as the calendar route followed by /{year}/{data}. In the
        // reflection branch, subclasses that are not objects have a null instance and are skipped;
        // if nothing matches, the result is null.
        currentRoute.startsWith(Screen.Calendar.route) -> Screen.Calendar
        // For example, a route made of the discover route plus extra segments still maps to
        // Discover. An exact route, such as the About route, falls through to the reflection
        // lookup instead.
        currentRoute.startsWith(Screen.Discover.route) -> Screen.Discover
        else -> Screen::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.route == currentRoute }
            ?.objectInstance
    }
    // Assigned on every composition, so the view model's navigator always drives this host's back
    // stack.
    mainViewModel.navigator.navController = navController
    // Home is the first destination shown. Navigating to a string that matches none of the route
    // patterns declared below makes the controller throw IllegalArgumentException.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        modifier = Modifier.fillMaxSize(),
    ) {
        // For example, year 2024, month 4 and day 12 navigate to the calendar route followed by
        // /2024/4/12. This gives year "2024", data "4" and dayOfMonth 12.
        composable(Screen.Home.route) {
            // The action item is ignored. Year, month and day form a four-segment calendar route
            // matched by the dayOfMonth pattern below, with the month filling {data}.
            MainScaffold(
                mainViewModel = mainViewModel,
                showPrintBanner = showPrintBanner,
                onPrintBannerClick = onPrintBannerClick,
                onInteractiveCalendarClick = { _, year, month, dayOfMonth ->
                    navController.navigate("${Screen.Calendar.route}/$year/$month/$dayOfMonth")
                },
                onMoreInfoClicked = onMoreInfoClicked,
                finishActivity = finishActivity,
            )
        }
        // Calendar without a day. Year and data have no declared type, so they arrive as strings.
        composable("${Screen.Calendar.route}/{year}/{data}") { navBackStackEntry ->
            CalendarScreen(
                navBackStackEntry = navBackStackEntry,
                showPrintBanner = showPrintBanner,
                onReminderSettingsClick = onReminderSettingsClick,
                onBirthdayClick = onBirthdayClick,
                onAlmanacClick = onAlmanacClick,
                onEventClick = onEventClick,
                onFindFlightClick = onFindFlightClick,
                onAddCalendarEventClick = onAddCalendarEventClick,
                onRequestCalendarPermissionClick = onRequestCalendarPermissionClick,
                onRegionTextClicked = onRegionTextClicked,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // dayOfMonth is declared as an Int, so a last segment that is not an integer will not
        // match this route.
        composable(
            "${Screen.Calendar.route}/{year}/{data}/{dayOfMonth}",
            arguments = listOf(navArgument("dayOfMonth") { type = NavType.IntType }),
        ) { navBackStackEntry ->
            CalendarScreen(
                navBackStackEntry = navBackStackEntry,
                showPrintBanner = showPrintBanner,
                onReminderSettingsClick = onReminderSettingsClick,
                onBirthdayClick = onBirthdayClick,
                onAlmanacClick = onAlmanacClick,
                onEventClick = onEventClick,
                onFindFlightClick = onFindFlightClick,
                onAddCalendarEventClick = onAddCalendarEventClick,
                onRequestCalendarPermissionClick = onRequestCalendarPermissionClick,
                onRegionTextClicked = onRegionTextClicked,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // This is declared without arguments, so only the exact discover route opens this screen.
        composable(Screen.Discover.route) {
            DiscoverScreen(mainViewModel = mainViewModel, navController = navController)
        }
        // Year-only list route; the detail route below adds a date segment.
        composable("${Screen.PublicHolidays.route}/{year}") { navBackStackEntry ->
            PublicHolidaysScreen(
                navBackStackEntry = navBackStackEntry,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // The detail route has one more segment than the list route, so the list pattern cannot
        // match it. Year and date both arrive as strings, because no type is declared for them.
        composable("${Screen.PublicHolidays.route}/{year}/{date}") { navBackStackEntry ->
            PublicHolidayDetailScreen(
                navBackStackEntry = navBackStackEntry,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // Events follow the same pairing as public holidays: this year-only route opens
        // EventsScreen, and the longer one opens the detail.
        composable("${Screen.Events.route}/{year}") { navBackStackEntry ->
            EventsScreen(
                navBackStackEntry = navBackStackEntry,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // This has the same shape as the holiday detail route. The extra date segment is what
        // selects EventDetailScreen over EventsScreen.
        composable("${Screen.Events.route}/{year}/{date}") { navBackStackEntry ->
            EventDetailScreen(
                navBackStackEntry = navBackStackEntry,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // The message is an optional query argument. Because it is nullable, the bare reminder
        // route also matches, with message as null.
        composable(
            "${Screen.Reminder.route}?message={message}",
            arguments = listOf(navArgument("message") {
                // With a value present, for example the reminder route followed by ?message=hello,
                // the entry's message argument is "hello".
                type = NavType.StringType
                nullable = true
            }),
        ) { navBackStackEntry ->
            ReminderScreen(
                navBackStackEntry = navBackStackEntry,
                mainViewModel = mainViewModel,
                reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
                appState = appState,
                navController = navController,
            )
        }
        // Account settings and profile receive the same account preferences store, so both screens
        // work on one set of stored preferences.
        composable(Screen.AccountSettings.route) {
            AccountSettingsScreen(
                accountSettingsPreferencesDataStore = accountSettingsPreferencesDataStore,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // This shares the reminder preferences store with the reminder destination above.
        composable(Screen.ReminderSettings.route) {
            ReminderSettingsScreen(
                reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // Like account settings, this destination gets the account preferences store but not the
        // reminder store.
        composable(Screen.Profile.route) {
            ProfileScreen(
                accountSettingsPreferencesDataStore = accountSettingsPreferencesDataStore,
                mainViewModel = mainViewModel,
                navController = navController,
            )
        }
        // Settings and About take only the shared view model and controller; neither receives a
        // preference store.
        composable(Screen.Settings.route) {
            SettingsScreen(mainViewModel = mainViewModel, navController = navController)
        }
        composable(Screen.About.route) {
            AboutScreen(mainViewModel = mainViewModel, navController = navController)
        }
    }
}
