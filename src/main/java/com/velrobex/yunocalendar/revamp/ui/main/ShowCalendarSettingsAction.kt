/*
 * Calls the model's accountSettings with an action that pops the back stack when invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

class ShowCalendarSettingsAction(
    val model: Main2ViewModel,
    val viewModel: NavController
) : () -> Unit {
    override fun invoke() {
        model.accountSettings(CalendarSettingsReloadAction(viewModel))
    }
}
