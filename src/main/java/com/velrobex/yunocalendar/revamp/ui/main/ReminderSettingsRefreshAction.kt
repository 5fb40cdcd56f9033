package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

class ReminderSettingsRefreshAction(
    val viewModel: NavController
) : () -> Unit {
    /**
     * Used as onBack of ReminderSettingsScreen; delegates to the NavController's m().
     */
    override fun invoke() {
        viewModel.m()
    }
}
