/*
 * Sets navigation options that pop back to the graph's start destination while saving popped
 * state, reuse an instance already on top, and restore saved state for the target.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateAction constructor(
    private val navigator: NavController,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        // findStartDestination follows nested graphs down to their innermost start destination.
        builder.popUpTo(
            id = navigator.graph.findStartDestination().id,
            popUpToBuilder = PopUpToSaveState,
        )
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
