/*
 * Exposes the view model's month title click handler as a function value taking the clicked
 * CalMonth.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendardatamodel.model.CalMonth

internal class CalendarMonthTitleClickFunction(
    private val model: Interactive2ViewModel
) : (
    CalMonth
) -> Unit {
    override fun invoke(calMonth: CalMonth) {
        model.onCalendarMonthTitleClick(calMonth)
    }
}
