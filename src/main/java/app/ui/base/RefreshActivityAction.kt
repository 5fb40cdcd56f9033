/*
 * Callback that, when invoked, calls hideDialog on the activity it holds.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshActivityAction(val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>): (() -> Unit) {
    override fun invoke() = activity.hideDialog()
}
