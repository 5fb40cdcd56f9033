/*
 * Callback that pops the current destination off the navigation back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class RefreshNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
