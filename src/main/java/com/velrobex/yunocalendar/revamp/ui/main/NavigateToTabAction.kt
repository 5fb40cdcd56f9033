/*
 * Navigation options for a tab switch: pops to the graph's start destination via
 * PopUpToInclusive2, keeps a single top copy and restores the target's saved state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

class NavigateToTabAction(private val navController: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(this@NavigateToTabAction.navController.graph.findStartDestination().id, PopUpToInclusive2)
        p1.launchSingleTop = true
        p1.restoreState = true
    }
}
