/*
 * Shows the consume-remove-ads dialog via the model's view, if one is attached, with a listener on
 * that model.
 */
package com.velrobex.yunocalendar.revamp.ui.main


// Bound reference to Main2ViewModel.onConsumeRemoveAdsLongClicked
class ConsumeRemoveAdsLongClickedFunction(
    private val viewModel: Main2ViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.view?.showConsumeRemoveAdsDialog(RemoveAdsConsumeListener(viewModel))
    }
}
