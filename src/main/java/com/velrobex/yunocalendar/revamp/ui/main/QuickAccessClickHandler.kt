/*
 * Routes a quick-access tap. The discover, schedules and calendars types switch the nav host to a
 * route, load that page through the view model without forcing a refresh, and mark the route as
 * the selected tab. Each remaining type calls one view method, and those calls are skipped while
 * the view model has no view attached.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.MutableState
import app.home.sections.QuickAccessType
import androidx.navigation.NavHostController

internal class QuickAccessClickHandler(
    private val stateHolder: NavHostController,
    private val viewModel: Main2ViewModel,
    private val selectedTabState: MutableState<String>
): Function1<QuickAccessType, Unit> {
    override fun invoke(quickAccessType: QuickAccessType) {
        // CALENDARS goes to the "years" route, and its page comes from displayYearActionPage.
        when(quickAccessType){
            QuickAccessType.DISCOVER -> {
                stateHolder.navigateIfNeeded("discover")
                viewModel.displayDiscoverPage(
                    forceRefresh = false
                )
                // Set after navigating, so the selected tab names the route just requested.
                selectedTabState.value = "discover"
            }
            QuickAccessType.SCHEDULES -> {
                stateHolder.navigateIfNeeded("schedules")
                viewModel.displayMoreInfoPage(
                    forceRefresh = false
                )
                selectedTabState.value = "schedules"
            }
            QuickAccessType.CALENDARS -> {
                stateHolder.navigateIfNeeded("years")
                viewModel.displayYearActionPage(
                    forceRefresh = false
                )
                selectedTabState.value = "years"
            }
            else -> viewModel.view?.let { view ->
                when(quickAccessType){
                    QuickAccessType.DISCOVER -> view.openDiscover()
                    QuickAccessType.SCHEDULES -> view.openSchedules()
                    QuickAccessType.CALENDARS -> view.openYears()
                    // For example, NOTES opens the schedules page rather than a notes screen.
                    QuickAccessType.BIRTHDAYS -> view.openBirthdaysPage()
                    QuickAccessType.NOTES -> view.openSchedulesPage()
                    QuickAccessType.PLANNER -> view.showYearView()
                    QuickAccessType.FESTIVALS -> view.openQuickAccessMenu()
                }
            }
        }
    }

}
