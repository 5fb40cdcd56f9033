/*
 * Ignores any CalendarCellItem it receives, filling cell-item callback parameters with no effect.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.calendar2u.data.model.CalendarCellItem

object NoOpCellItemHandler : (CalendarCellItem) -> Unit {
    override fun invoke(item: CalendarCellItem) {
    }
}
