/*
 * Shows the remove-ads dialog via the model's view, with a listener on that model, only when
 * removeAdsState is YES.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import common.YesNo

// Bound reference to Main2ViewModel.onRemoveAdsClicked
class RemoveAdsClickedFunction(
    private val viewModel: Main2ViewModel
): Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            if (removeAdsState == YesNo.YES) {
                view?.showRemoveAdsDialog(RemoveAdsClickedListener(viewModel))
            }
        }
    }
}
