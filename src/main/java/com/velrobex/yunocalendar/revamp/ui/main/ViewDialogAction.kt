/*
 * A no-argument action that asks the attached view to dismiss its dialog; without a view it does
 * nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ViewDialogAction constructor(
    private val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.view?.dismissDialog()
    }
}
