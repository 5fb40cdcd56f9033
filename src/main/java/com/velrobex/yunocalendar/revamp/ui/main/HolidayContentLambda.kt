package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen

/**
 * Renders HolidayScreen with no login action. Event taps go to MainViewModelActionLambda, and the
 * back stack entry is not read.
 */
class HolidayContentLambda(private val viewModel: Main2ViewModel, private val navController: NavHostController) {
    @Composable
    operator fun invoke(backstackEntry: NavBackStackEntry) {
        HolidayScreen(
            eventTapAction = MainViewModelActionLambda(viewModel, navController),
            showLoading = ShowLoadingAction(viewModel),
            onLoginAction = null,
            view = viewModel.view
        )
    }
}
