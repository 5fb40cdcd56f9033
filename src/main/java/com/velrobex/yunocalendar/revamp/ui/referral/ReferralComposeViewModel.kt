/*
 * Builds the referral Compose screen's state from a single DataManager lookup. The referral is
 * fetched once and mapped to an error or success state. That state is held in a StateFlow that
 * starts at ReferralLoading as soon as the view model is created.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.lifecycle.viewModelScope
import app.base.ui.BaseIapAdsViewModel
import app.calendar.datamanager.DataManager
import app.dialog.DialogText
import app.referral.ReferralScreenData
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ReferralComposeViewModel @Inject constructor(
    dataManager: DataManager,
) : BaseIapAdsViewModel<MainView2>(dataManager = dataManager) {

    /**
     * The flow emits once, so the state changes at most once, from loading to success or error,
     * and there is no reload.
     */
    val uiState: StateFlow<ReferralUiState> = flow {
        emit(dataManager.getReferral())
    }.map { referral ->
        // A missing referral is shown as an error
        if (referral == null) {
            ReferralUiState.ReferralError(DialogText.ResourceString(R.string.error_occurred))
        } else {
            // The info is shown unless the profile is premium or the user is subscribed, and
            // comparing with != true treats null as not premium or not subscribed.
            val isAdFreeInfoVisible: Boolean =
                ((this@ReferralComposeViewModel.dataManager as DataManager).getUserProfile()?.isPremium != true)
                        && (dataManager.isSubscribed() != true)

            // 25 * 24 is 600 hours, so 599 remaining hours shows the info and 600 hides it.
            val isRemainingClaimableDaysInfoVisible: Boolean =
                (referral.remainingClaimableHours < 25 * 24)

            ReferralUiState.ReferralSuccess(
                referralScreenData = ReferralScreenData(
                    referral = referral,
                    isAdFreeInfoVisible = isAdFreeInfoVisible,
                    isRemainingClaimableDaysInfoVisible = isRemainingClaimableDaysInfoVisible
                )
            )
        }
    }.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly,
        initialValue = ReferralUiState.ReferralLoading
    )
}
