/*
 * Invokes hideDialog on the held activity before the stored callback, in that fixed order, on each
 * call.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshActivityThenCallback(val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>, val callback: () -> Unit): (() -> Unit) {
    override fun invoke() {
        activity.hideDialog()
        callback()
    }
}
