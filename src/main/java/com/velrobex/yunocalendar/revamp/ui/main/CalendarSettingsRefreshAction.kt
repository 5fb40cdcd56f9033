package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

/**
 * Used as onBack of CalendarSettingsScreen; delegates to the NavController's m().
 */
class CalendarSettingsRefreshAction(val viewModel: NavController) :
    () -> Unit {
    override fun invoke() {
        viewModel.m()
    }
}
