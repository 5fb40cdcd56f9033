/*
 * Shows the birthday screen for a navigation destination, passing it a remove-ads action built
 * from the shared view model and nav controller, plus that model's view.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayScreen
import androidx.compose.runtime.Composable

class BirthdayScreenContent(
    private val viewModel: Main2ViewModel,
    private val navController: androidx.navigation.NavHostController
) {
    @Composable
    operator fun invoke(it: androidx.navigation.NavBackStackEntry) {
        BirthdayScreen(
            ShowRemoveAdsAction(
                viewModel = viewModel,
                navController = navController
            ),
            view = viewModel.view
        )
    }
}
