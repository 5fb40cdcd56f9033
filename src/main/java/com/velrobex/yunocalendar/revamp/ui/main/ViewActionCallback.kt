/*
 * A no-argument action that asks the attached view, if any, to show sync status.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ViewActionCallback constructor(
    private val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.view?.showSyncStatus()
    }
}
