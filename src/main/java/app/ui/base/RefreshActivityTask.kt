/*
 * Invoking this callback calls hideDialog on the activity passed at construction.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

class RefreshActivityTask(val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>): (() -> Unit) {
    override fun invoke() = activity.hideDialog()
}
