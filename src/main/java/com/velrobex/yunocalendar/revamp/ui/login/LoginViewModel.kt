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

    @JvmField val isLoading = loading

    /** Logs in to the backend with the account the third-party sign-in gave. */
    suspend fun handleThirdPartyLogin(user: com.velrobex.auth.YunoUser) = account.sync.ThirdPartyLoginCoroutine(this, user).run()

    /** Registers the new email account with the backend and logs it in. */
    suspend fun updateRemoteDataToLocalAfterRegistration(email: String, password: String) = account.sync.LoginAfterRegistrationCoroutine(this, email, password).run()

    /** Whether this screen may show ads, and whether it shows them now. */
    var isAdsEnabled = false

    @set:JvmName("setIsShowAds")
    var isShowAds: Boolean
        get() = showAds.get()
        set(value) = showAds.set(value)

    /**
     * Ads are enabled for this screen but not shown at first.
     */
    init {
        isAdsEnabled=true
        isShowAds=false
    }
}
