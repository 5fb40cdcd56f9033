/*
 * Lists the actions the referral Compose screen reports to its handler, and only OnShareClick
 * carries data, the message to share.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

sealed interface ReferralEvent {
    object Dismiss : ReferralEvent
    //To share referral
    data class OnShareClick(val shareMessage: String) : ReferralEvent
    object Close : ReferralEvent
    object OnBirthdaysClick : ReferralEvent
    object OnUpgradeClick : ReferralEvent

}
