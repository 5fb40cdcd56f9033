/*
 * Keeps the main screen in step with navigation. On each destination change it writes the route
 * into the shared title state and sets the view model's toolbar title. For years, schedules and
 * discover it also calls that tab's display page method with false and sets the shared holiday
 * flag. Both states belong to the caller, so composables that read them recompose when this
 * listener writes to them.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calendar.main.MainRoute

class MainNavDestinationListener(
    private val viewModel: Main2ViewModel,
    private val title: MutableState<String>,
    private val showHoliday: MutableState<Boolean>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A destination with no route gives an empty title, so null becomes "".
        title.value = destination.route ?: ""
        // Routes other than these four change only the title. Home leaves showHoliday untouched,
        // and the other three set it to true.
        when (destination.route) {
            "home" -> {
                viewModel.updateToolbarTitle(MainRoute.HomeRoute)
            }
            "years" -> {
                viewModel.updateToolbarTitle(MainRoute.YearsRoute)
                viewModel.displayYearActionPage(false)
                showHoliday.value = true
            }
            "schedules" -> {
                viewModel.updateToolbarTitle(MainRoute.SchedulesRoute)
                viewModel.displayMoreInfoPage(false)
                showHoliday.value = true
            }
            "discover" -> {
                viewModel.updateToolbarTitle(MainRoute.DiscoverRoute)
                viewModel.displayDiscoverPage(false)
                showHoliday.value = true
            }
        }
    }
}
