/*
 * Passes the account's first-day-of-week setting and a dismiss listener to the main view.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import kotlinx.coroutines.flow.first

suspend fun SettingsComposeViewModel.changeBirthday() {
    val view = view as? MainView2 ?: return
    // first() reads one emission, then stops collecting.
    val accountSettings = dataManager.observeAccountSettings().first()
    view.updateSetting(
        accountSettings.calendarFirstDayOfWeek.toInt(),
        SettingsDismissListener(this@changeBirthday)
    )
}
