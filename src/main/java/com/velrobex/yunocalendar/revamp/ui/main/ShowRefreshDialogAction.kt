/*
 * Passes a ReloadNavAction, which pops the current destination, to the view model's
 * isLoginFlowActive.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class ShowRefreshDialogAction(private val viewModel: Main2ViewModel, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        viewModel.isLoginFlowActive(ReloadNavAction(navController))
    }
}
