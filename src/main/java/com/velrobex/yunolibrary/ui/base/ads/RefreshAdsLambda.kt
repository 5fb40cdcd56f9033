package com.velrobex.yunolibrary.ui.base.ads

/**
 * Used as the dialog callback; invoking it only hides the loading indicator.
 */
class RefreshAdsLambda(private val activity: BaseAdsComposeActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
