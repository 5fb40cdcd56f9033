/*
 * Callback that pops the current destination off the navigation back stack, like its siblings.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class RestartNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
