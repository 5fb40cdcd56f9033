/*
 * Backs the data-bound referral screen with observable text fields and flags, and starts loading
 * through ReferralInitCoroutine. The view must be assigned before loadReferral, which first shows
 * loading on it.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.referral.ReferralInitCoroutine
import app.referral.ReferralView
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralViewModel @Inject constructor(dataManager: DataManager, customTabsHelper: CustomTabsHelper) : BaseAdsViewModel<ReferralView>(dataManager = dataManager, customTabsHelper = customTabsHelper) {

    /**
     * The fields start empty and share starts disabled, so bound views show nothing shareable
     * until they are filled.
     */
    val codeText = ObservableField<String>("")
    val titleText = ObservableField<String>("")
    val messageText = ObservableField<String>("")
    val buttonText = ObservableField<String>("")

    val isLoading = ObservableBoolean(false)
    val isShareEnabled = ObservableBoolean(false)

    /**
     * ReferralActivity sets this after the first successful share so the success alert appears
     * only once.
     */
    var isCodeApplied = false

    var referral: Referral? = null

    init {
        setIsLoading(false)
        setShowAds(true)
    }

    fun loadReferral() {
        view?.showLoading()
        viewModelScope.launch {
            // This builds the init object with this view model and invokes it, and running in
            // viewModelScope cancels it when the view model is cleared.
            ReferralInitCoroutine(this@ReferralViewModel)()
        }
    }
}
