/*
 * Wraps a list of Room cell rows and converts it to calendar cells through toCalCellList, whose
 * result may be null.
 */
package calendar.data.repo

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalCellList

internal class CalCellListByKeysMapper(private val list: List<CalendarCellRoom>) {
    fun map(): List<CalCell>? = list.toCalCellList()
}
