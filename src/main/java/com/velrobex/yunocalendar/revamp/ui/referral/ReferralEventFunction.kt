/*
 * Routes referral screen events to the view model's attached view. OnShareClick is type-checked so
 * its shareMessage can be read. Unmatched events, or a null view, do nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

class ReferralEventFunction(private val model: ReferralComposeViewModel) : (ReferralEvent) -> Unit {

    override fun invoke(e: ReferralEvent) {
        if (e == ReferralEvent.OnBirthdaysClick) {
            model.view?.openBirthdays()
        } else if (e is ReferralEvent.OnShareClick) {
            model.view?.shareReferral(e.shareMessage)
        } else if (e == ReferralEvent.OnUpgradeClick) {
            model.view?.showUpgrade()
        }
    }
}
