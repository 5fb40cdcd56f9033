/*
 * Referral screen states: loading, an error with a resource string, or success with screen data.
 * The interface is not sealed, so an exhaustive when needs an else.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import app.dialog.DialogText
import app.referral.ReferralScreenData

interface ReferralUiState {

    object ReferralLoading : ReferralUiState

    data class ReferralError(val message: DialogText.ResourceString) :
        ReferralUiState

    data class ReferralSuccess(val referralScreenData: ReferralScreenData) :
        ReferralUiState
}
