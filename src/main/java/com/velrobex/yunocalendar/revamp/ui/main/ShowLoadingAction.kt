/*
 * A callback that dismisses the view's dialog and does nothing while view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ShowLoadingAction(private val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        viewModel.view?.dismissDialog()
    }
}
