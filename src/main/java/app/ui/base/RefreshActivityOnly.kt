/*
 * Callback that only calls the held activity's hideDialog each time it is invoked.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshActivityOnly(val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>): (() -> Unit) {
    override fun invoke() = activity.hideDialog()
}
