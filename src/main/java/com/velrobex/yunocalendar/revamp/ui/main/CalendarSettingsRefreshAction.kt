package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

/**
 * Used as onBack of CalendarSettingsScreen; pops the NavController's back stack.
 */
class CalendarSettingsRefreshAction(val viewModel: NavController) :
    () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
    }
}
