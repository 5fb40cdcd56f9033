/*
 * Hands the view model's performNavigation a ClearStateAction built on the nav controller.
 */
package com.velrobex.yunocalendar.revamp.ui.main


class ShowRemoveAdsAction(
    private val viewModel: Main2ViewModel,
    private val navController: androidx.navigation.NavHostController
): Function0<Unit> {
    override fun invoke() {
        viewModel.performNavigation(ClearStateAction(navController))
    }
}
