/*
 * Wraps the view model's detail-dialog dismiss handler as a no-argument function value.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

internal class CalendarCellDetailDialogDismissFunction(
    private val model: Interactive2ViewModel
) : () -> Unit {
    override fun invoke() {
        model.onCalendarCellDetailDialogDismiss()
    }
}
