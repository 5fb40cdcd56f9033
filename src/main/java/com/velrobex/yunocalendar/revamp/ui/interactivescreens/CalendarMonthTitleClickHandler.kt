/*
 * Callback that reports a calendar month-title click to the view model with a null argument.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

internal class CalendarMonthTitleClickHandler(private val viewModel: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCalendarMonthTitleClick(null)
    }
}
