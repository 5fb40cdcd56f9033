/*
 * Calls the activity's hideDialog, then the wrapped callback; if hideDialog throws, the callback
 * never runs.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshActivityThenAction(val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>, val callback: () -> Unit): (() -> Unit) {
    override fun invoke() {
        activity.hideDialog()
        callback()
    }
}
