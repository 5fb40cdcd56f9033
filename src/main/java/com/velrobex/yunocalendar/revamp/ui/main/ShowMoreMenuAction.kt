/*
 * Hands performNavigation a CloseDrawerAction, which pops the nav controller's back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main


class ShowMoreMenuAction(
    private val viewModel: Main2ViewModel,
    private val navController: androidx.navigation.NavHostController
) :Function0<Unit> {
    override fun invoke() {
        viewModel.performNavigation(CloseDrawerAction(navController))
    }
}
