/*
 * Holds the state of the referral-code form and submits the entered code. The form binds
 * referralCode. onDoneClicked, reached directly or through submit, sends the code through the data
 * manager. It reports the outcome to the attached view as a progress dialog, followed by either a
 * success alert or error handling.
 */
package com.velrobex.yunocalendar.revamp.ui.obdator

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.browser.CustomTabsHelper
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeApiResponse
import app.calendar.datamanager.DataManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import obdator.ObdaTorContract
import obdator.ObdaTorDialogClickListener
import app.base.ui.BaseAdsViewModel

class ObdaTorViewModel @Inject constructor(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) :
    BaseAdsViewModel<ObdaTorContract>(dataManager, customTabsHelper) {
    var referral: Referral? = null
    val referralCode = ObservableField<String>("")
    val pendingCode = ObservableField<String>("")

    /**
     * On this screen the banner ad is hidden and the native ad is shown.
     */
    init {
        setShowBannerAd(false)
        setShowNativeAd(true)
    }

    /** The keyboard's done action: the same as the done button. */
    fun submit() = onDoneClicked()

    fun onDoneClicked() {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a blank code sends
        // nothing and shows no progress.
        if (!TextUtils.isEmpty(referralCode.get())) {
            view?.showProgress()
            viewModelScope.launch {
                try {
                    val data =
                        dataManager.sendFeedback(referralCode.get()!!) as ApplyReferralCodeApiResponse
                    // The progress dialog is dismissed on both the success and the exception path,
                    // before the alert or handleError runs, so it does not stay open once the
                    // request ends.
                    view?.dismissProgressDialog()
                    view?.showAlert(
                        getString(R.string.referral_form_screen_referral_code_applied_success_title),
                        getString(
                            R.string.referral_form_screen_referral_code_applied_success_message,
                            referral!!.awardedDaysPerReferral
                        ),
                        ObdaTorDialogClickListener(this@ObdaTorViewModel)
                    )
                } catch (e: Exception) {
                    view?.dismissProgressDialog()
                    handleError(e)
                }
            }
        }
    }
}
