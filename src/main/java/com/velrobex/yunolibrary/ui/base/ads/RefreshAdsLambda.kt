/*
 * Callback object that hides the given activity's loading state each time it is invoked.
 */
package com.velrobex.yunolibrary.ui.base.ads

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshAdsLambda(private val activity: BaseComposeActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
