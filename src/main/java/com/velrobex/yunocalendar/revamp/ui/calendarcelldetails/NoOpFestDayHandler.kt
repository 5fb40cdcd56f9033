/*
 * Ignores any FestDayItem passed in, so festival-day callbacks have no effect.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

object NoOpFestDayHandler : (FestDayItem) -> Unit {
    override fun invoke(festDay: FestDayItem) {
    }
}
