/*
 * Holds empty title and subhead text fields for data binding, and on creation starts the data
 * manager's splash initialization in viewModelScope without waiting for it.
 */
package com.velrobex.yunocalendar.revamp.ui.splash

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.launch
import app.splash.SplashView as SplashNavigator
import app.base.ui.BaseAdsViewModel

class SplashViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper) :
    BaseAdsViewModel<SplashNavigator>(dataManager, customTabsHelper) {

    @JvmField val titleText = ObservableField("")
    val subheadText = ObservableField("")

    init {
        viewModelScope.launch {
            dataManager.splashInit()
        }
    }

}
