/*
 * Declares a view model with no members of its own; it only passes its data manager to the base.
 */
package com.velrobex.yunocalendar.revamp.ui.homesettings

import app.base.ui.BaseAdsComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import app.calendar.datamanager.DataManager

class HomeSettingsViewModel(dataManager: DataManager) : BaseAdsComposeViewModel<MainView2>(dataManager) {
}
