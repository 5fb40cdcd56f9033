/*
 * Same as RefreshAction2: invoking it pops the nav controller's back stack once.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

internal class ReloadAction2(
    private val stateHolder: NavHostController
): Function0<Unit> {
    override fun invoke() {
        stateHolder.popBackStack()
    }

}
