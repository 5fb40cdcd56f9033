/*
 * Wraps an (Int) -> Unit handler: invoking it first sets the selection dialog's visibility state
 * to false, then forwards the index unchanged.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.viewModel

class SelectionDialogDismissCallback(
    val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>,
    val callback: (Int) -> Unit) : ((Int) -> Unit) {

    override fun invoke(index: Int) {
        activity.run {
            viewModel.uiState.selectionDialogVisibilityState.value = false
            callback(index)
        }
    }
}
