/*
 * Accepts a FestDayItem and does nothing; the preview passes it as a listener.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

object NoOpFestDayListener : (FestDayItem) -> Unit {
    override fun invoke(festDay: FestDayItem) {
    }
}
