package com.velrobex.yunocalendar.revamp.ui.login

import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.calendar.datamanager.DataManager
import javax.inject.Inject
import account.sync.LoginView

/**
 * ViewModel for [LoginActivity].
 */
@HiltViewModel
class LoginViewModel @Inject constructor(dataManager: DataManager,browser: CustomTabsHelper) : BaseAdsViewModel<LoginView>(dataManager,browser) {

    /**
     * Ads are enabled for this screen but not shown at first.
     */
    init {
        isAdsEnabled=true
        isShowAds=false
    }
}
