/*
 * Pairs a month converted from its Room row with the region it was loaded for, in the tuple form
 * that CalMonthFestDayUpdater takes.
 */
package calendar.data.repo

import account.NTuple2
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalCellList
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalMonth

internal class CalMonthWithCellsCombiner(
    private val room: CalendarMonthRoom?,
    private val cells: List<CalendarCellRoom>?,
    private val region: Region
) {
    /**
     * A null month row gives a null month, and null cells become an empty list before conversion.
     */
    fun combine(): NTuple2<CalMonth?, Region> = NTuple2(room?.toCalMonth(cells.orEmpty().toCalCellList()), region)
}
