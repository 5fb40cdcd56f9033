/*
 * Adapts a two-argument cell click callback to the view model, forwarding only the item; the
 * position is ignored.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendar2u.data.model.CalendarCellItem

internal class CalendarCellClickFunction(
    private val model: Interactive2ViewModel
) : (
    CalendarCellItem,
    Int
) -> Unit {
    override fun invoke(
        item: CalendarCellItem,
        position: Int
    ) {
        model.onCalendarCellClick(item)
    }
}
