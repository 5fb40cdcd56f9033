package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

// Hands a navigation action bound to the nav controller to the view model.
class ShowNavigationAction(
    private val viewModel: Main2ViewModel,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // A new action wrapping the controller is made on every call and passed to the view model.
        viewModel.performNavigation(ClearStateAction(navController))
    }
}
