/*
 * Opens the detail view with a callback bound to the view model, for any restore state other than
 * NO.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.ads2.TriState

class RestorePurchaseReference constructor(
    private val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.restoreState != TriState.NO) {
            viewModel.view?.showDetail(ViewModelResultCallback(viewModel))
        }
    }
}
