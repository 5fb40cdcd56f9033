package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.MutableState
import app.home.sections.QuickAccessType
import androidx.navigation.NavHostController

/**
 * Three quick access types switch tabs inside the main screen. Every other type is handed to the
 * view.
 */
internal class QuickAccessClickHandler(
    private val stateHolder: NavHostController,
    private val viewModel: Main2ViewModel,
    private val selectedTabState: MutableState<String>
): Function1<QuickAccessType, Unit> {
    override fun invoke(quickAccessType: QuickAccessType) {
        // Each tab branch follows the same order: navigate, load the page in the view model, then
        // mark the tab as selected.
        when(quickAccessType){
            QuickAccessType.DISCOVERY_MAIN -> {
                // The route string and the selected tab value are the same literal. Both must be
                // changed together.
                stateHolder.navigateIfNeeded("discover")
                viewModel.displayDiscoverPage(
                    forceRefresh = false
                )
                selectedTabState.value = "discover"
            }
            QuickAccessType.SCHEDULE_MAIN -> {
                stateHolder.navigateIfNeeded("schedules")
                viewModel.displayMoreInfoPage(
                    forceRefresh = false
                )
                selectedTabState.value = "schedules"
            }
            QuickAccessType.YEARS_MAIN -> {
                stateHolder.navigateIfNeeded("years")
                viewModel.displayYearActionPage(
                    forceRefresh = false
                )
                selectedTabState.value = "years"
            }
            else -> viewModel.view?.let { view ->
                when(quickAccessType){
                    QuickAccessType.DISCOVERY_MAIN -> view.openDiscover()
                    QuickAccessType.SCHEDULE_MAIN -> view.openSchedules()
                    QuickAccessType.YEARS_MAIN -> view.openYears()
                    QuickAccessType.BIRTHDAYS_MAIN -> view.openBirthdaysPage()
                    QuickAccessType.NOTES_MAIN -> view.openSchedulesPage()
                    QuickAccessType.CALENDAR_MAIN -> view.showYearView()
                    QuickAccessType.MENU_MAIN -> view.openQuickAccessMenu()
                }
            }
        }
    }

}
