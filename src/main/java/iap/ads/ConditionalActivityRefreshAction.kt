/*
 * Calls restartToMain on the wrapped activity when invoked, gated by an enabled field that is
 * fixed at true.
 */
package iap.ads

import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity

class ConditionalActivityRefreshAction(
    private val activity: BaseIapAdsComposeActivity<*>
) : () -> Unit {
    private val enabled = true
    override fun invoke() {
        if (enabled) {
            activity.restartToMain()
        }
    }
}
