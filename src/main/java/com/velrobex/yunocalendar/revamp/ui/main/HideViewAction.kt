/*
 * Dismiss callback; does nothing while the view model has no view.
 */
package com.velrobex.yunocalendar.revamp.ui.main

internal class HideViewAction(
    private val viewModel: Main2ViewModel,
): Function0<Unit> {
    override fun invoke() {
        viewModel.view?.dismissDialog()
    }

}
