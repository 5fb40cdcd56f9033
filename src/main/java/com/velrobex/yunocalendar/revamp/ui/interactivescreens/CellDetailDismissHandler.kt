/*
 * Callback that tells the view model the cell-detail dialog was dismissed.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

internal class CellDetailDismissHandler(private val viewModel: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCalendarCellDetailDialogDismiss()
    }
}
