/*
 * Callback that pops the current destination; ShowRefreshDialogAction hands it to the view model.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class ReloadNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
