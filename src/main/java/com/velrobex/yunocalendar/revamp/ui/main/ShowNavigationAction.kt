package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

// Hands a navigation action bound to the nav controller to the view model.
class ShowNavigationAction(
    private val viewModel: Main2ViewModel,
    private val navController: x_2
) : Function0<Unit> {
    override fun invoke() {
        // A new action wrapping the controller is made on every call and passed to the view model.
        viewModel.runNavigation(NavControllerAction(navController))
    }
}
