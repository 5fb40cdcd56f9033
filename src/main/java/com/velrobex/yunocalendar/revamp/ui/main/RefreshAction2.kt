/*
 * Back callback that pops one entry off the given nav controller's back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

internal class RefreshAction2(
    private val stateHolder: NavHostController
): Function0<Unit> {
    override fun invoke() {
        stateHolder.popBackStack()
    }

}
