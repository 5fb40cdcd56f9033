/*
 * A no-argument action that calls restartToMain on the wrapped activity each time it is invoked.
 */
package iap.ads

import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity

class ActivityRefreshAction(
    private val activity: BaseIapAdsComposeActivity<*>
) : () -> Unit {
    override fun invoke() {
        activity.restartToMain()
    }
}
