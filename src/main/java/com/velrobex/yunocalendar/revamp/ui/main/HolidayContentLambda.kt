package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen

/**
 * Renders HolidayScreen. Back goes to MainViewModelActionLambda, the reminder row opens the
 * reminder settings, and the back stack entry is not read.
 */
class HolidayContentLambda(private val viewModel: Main2ViewModel, private val navController: NavHostController) {
    @Composable
    operator fun invoke(backstackEntry: NavBackStackEntry) {
        HolidayScreen(
            onBackClick = MainViewModelActionLambda(viewModel, navController),
            onReminderSettingsClick = { navController.navigate(Screen.ReminderSettings.route) },
            currentMainView = viewModel.view!!
        )
    }
}
