/*
 * Builds the main screen's navigation graph: a NavHost with four destinations keyed by the
 * MainRoute route strings, and each destination renders content backed by the one Main2ViewModel
 * passed in. The caller's callbacks go straight into the home, years and schedules screens. The
 * discover screen collects two view-model flows and sends its clicks to the view-model's view, so
 * a click is dropped when that view is null. Navigation runs through the given controller, and the
 * graph opens on the home route unless another start route is passed.
 */
package app.calendar.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.home.sections.QuickAccessType
import app.ui.components.DiscoverTabPage
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

/**
 * startDestination must name one of the four routes registered below for the host to have a
 * starting screen, and the home route is the default.
 */
@Composable
fun MainNavHost(
    mainViewModel: Main2ViewModel,
    subtitle: String,
    finishActivity: () -> Unit,
    navController: NavHostController,
    startDestination: String = MainRoute.HomeRoute.route,
    onQuickAccessClick: (QuickAccessType) -> Unit,
    onPrintBannerClick: () -> Unit,
    onInteractiveCalendarClick: (item: MainScreenActionItem, id: Int, icon: Int, title: Int) -> Unit,
    onMoreInfoClicked: (item: MoreInfo, lang: String) -> Unit,
    triggerComposeDrawer: () -> Unit,
    expandDrawer: () -> Unit,
    isExpanded: Boolean
) {
    NavHost(navController, startDestination = startDestination) {
        composable(route = MainRoute.HomeRoute.route) {
            // The argument names do not describe the callbacks they receive, so follow the
            // arguments: onPrintBannerClick arrives as onBack, onQuickAccessClick as
            // onDateSelected, expandDrawer as onRetry and triggerComposeDrawer as onClose.
            MainScreenContent(
                viewModel = mainViewModel,
                onBack = onPrintBannerClick,
                onDateSelected = onQuickAccessClick,
                isExpanded = isExpanded,
                onRetry = expandDrawer,
                subtitle = subtitle,
                onClose = triggerComposeDrawer
            )
        }
        // The years route shows the action list, and each selected action goes to the caller's
        // interactive-calendar callback together with its id, icon and title values.
        composable(route = MainRoute.YearsRoute.route) {
            MainScreenActionsContent(
                viewModel = mainViewModel,
                onActionSelected = onInteractiveCalendarClick
            )
        }
        // The schedules route renders the more-info content, which matches the more-info icon and
        // title that MainRoute gives this tab.
        composable(route = MainRoute.SchedulesRoute.route) {
            MoreInfoContent(
                viewModel = mainViewModel,
                onMoreInfo = onMoreInfoClicked
            )
        }
        composable(route = MainRoute.DiscoverRoute.route) {
            // Both flows are collected only while this destination is composed, and the page shows
            // IdleState until discoverUiState first emits. isDiscoverRefreshing starts as false in
            // the same way.
            val discoverState = mainViewModel.discoverUiState.collectAsState(DiscoverState.IdleState).value
            val refreshing = mainViewModel.isDiscoverRefreshing.collectAsState(false).value
            // Go by the calls rather than the names: an all-category click opens sync settings and
            // a vendor-registration click calls showMainContent. On refresh, discoverPageState
            // moves from Error or IdleState to LoadingState and any other state is left as it is.
            // Then isRefreshing is set and displayDiscoverPage runs with forceRefresh.
            DiscoverTabPage(
                uiState = discoverState,
                refreshing = refreshing,
                onAllCategoryClick = { mainViewModel.view?.openSyncSettings() },
                onCategoryClick = { mainViewModel.view?.openCategory(category = it) },
                onFeaturedDiscoveryClick = {
                    if(it.content.size > 1) {
                        // A featured entry whose content list holds two or more items, for example
                        // three, opens as a featured list.
                        mainViewModel.view?.openFeaturedDiscovery(it)
                    } else {
                        // With exactly one item, that item opens directly. content[0] needs at
                        // least one item, and an empty list throws at this index.
                        mainViewModel.view?.openDiscoveryItem(it.content[0])
                    }
                },
                onDiscoverySimplifiedClick = { mainViewModel.view?.shareDiscovery(it) },
                onVendorRegistrationClick = { mainViewModel.view?.showMainContent() },
                onRefreshClick = {
                    when(mainViewModel.discoverPageState.value) {
                        is DiscoverState.Error -> mainViewModel.discoverPageState.value = DiscoverState.LoadingState
                        is DiscoverState.IdleState -> mainViewModel.discoverPageState.value = DiscoverState.LoadingState
                        else -> {}
                    }
                    mainViewModel.isRefreshing.value = true
                    mainViewModel.displayDiscoverPage(forceRefresh = true)
                },
                onDoneRecomposition = {}
            )
        }
    }
}
