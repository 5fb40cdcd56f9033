/*
 * Navigates to the destination's screen route only when it differs from the given current route,
 * then reports that screen via onSelected.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import nav.MainNavItem
import nav.NavScreen
import kotlin.jvm.functions.Function0

class NavigateIfDifferentAction(
    private val destination: MainNavItem,
    private val route: String,
    private val navController: androidx.navigation.NavController,
    private val onSelected: (NavScreen) -> Unit
) :Function0<Unit> {
    override fun invoke() {
        // Choosing the item already shown does nothing.
        if(destination.screen.route != route) {
            navController.navigate(destination.screen.route,
                NavigateOptionsBuilder(navController))
            onSelected(destination.screen)
        }
    }
}
