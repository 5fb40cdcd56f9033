/*
 * Pops the NavController's back stack each time it is invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

class CalendarSettingsReloadAction(
    val viewModel: NavController
) :
    () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
    }
}
