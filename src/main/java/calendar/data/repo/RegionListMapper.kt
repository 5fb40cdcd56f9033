/*
 * Wraps Room region rows and converts them to model regions through toRegionList, whose result may
 * be null.
 */
package calendar.data.repo

import com.velrobex.calendardatamodel.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toRegionList

internal class RegionListMapper(private val rooms: List<RegionRoom>) {
    fun map(): List<Region>? = rooms.toRegionList()
}
