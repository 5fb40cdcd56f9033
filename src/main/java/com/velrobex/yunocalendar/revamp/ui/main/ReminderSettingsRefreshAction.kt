package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

class ReminderSettingsRefreshAction(
    val viewModel: NavController
) : () -> Unit {
    /**
     * Used as onBack of ReminderSettingsScreen; pops the NavController's back stack.
     */
    override fun invoke() {
        viewModel.popBackStack()
    }
}
