package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

class ShowRefreshDialogAction(private val viewModel: Main2ViewModel, private val navController: x_2) : () -> Unit {
    override fun invoke() {
        // Hands a fresh ReloadNavAction to isLoginFlowActive as its callback.
        viewModel.isLoginFlowActive(ReloadNavAction(navController))
    }
}
