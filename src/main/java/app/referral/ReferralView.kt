package app.referral

import app.ui.base.BaseView

/** What the refer-a-friend screen does for its view model and layout. */
interface ReferralView : BaseView {
    fun shareReferral(text: String)
    fun copyReferralCode(code: String)
    fun showTncDialog()
    fun showLearnMoreDialog()
}
