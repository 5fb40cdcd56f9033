/*
 * Navigation options: pop to the graph's start destination, keep a single top copy, restore saved
 * state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1
import androidx.navigation.NavGraph.Companion.findStartDestination

class NavigateOptionsBuilder(
    private val navController: androidx.navigation.NavController,
): Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: androidx.navigation.NavOptionsBuilder) {
        // The shared popUpTo block saves the popped entries' state for restoreState to bring back.
        navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id,
            PopUpToInclusiveBuilder.instance)
        navOptionsBuilder.launchSingleTop = true
        navOptionsBuilder.restoreState = true
    }
}
