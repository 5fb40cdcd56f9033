package com.velrobex.yunocalendar.revamp.ui.referral

/**
 * Routes screen events to the attached view. Events that arrive while no view is attached are
 * dropped.
 */
class ReferralEventFunction(private val model: ReferralComposeViewModel) : (ReferralScreenEvent) -> Unit {

    override fun invoke(e: ReferralScreenEvent) {
        if (e == ReferralScreenEvent.OnBirthdaysClick) {
            model.view?.openBirthdays()
        } else if (e is ReferralScreenEvent.OnShareClick) {
            model.view?.showErrorMessage(e.shareMessage)
        } else if (e == ReferralScreenEvent.OnUpgradeClick) {
            model.view?.showUpgrade()
        }
    }
}
