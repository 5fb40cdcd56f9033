/*
 * Groups a Referral with two visibility flags for the referral screen's info sections.
 */
package app.referral

import com.velrobex.yunocalendar.revamp.data.remote.model.Referral

data class ReferralScreenData(
    val referral: Referral,
    val isAdFreeInfoVisible: Boolean,
    val isRemainingClaimableDaysInfoVisible: Boolean
)
