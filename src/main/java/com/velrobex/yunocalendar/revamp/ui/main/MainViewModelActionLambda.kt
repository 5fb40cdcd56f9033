/*
 * Each invocation asks the view model to perform a ReloadAction2 built on the nav controller.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class MainViewModelActionLambda(
    final val viewModel: Main2ViewModel,
    final val state: androidx.navigation.NavHostController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.performNavigation(ReloadAction2(state))
    }

}
