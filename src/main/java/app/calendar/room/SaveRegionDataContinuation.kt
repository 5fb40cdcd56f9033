/*
 * Converts the regions with the calendar id and inserts them in one DAO call, with no delete
 * first.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toRegionRoomList

suspend fun RoomDbHelperImpl.saveRegionData(regions: List<Region>, calendarId: String) {
    database.regionDao().insertRegions(regions.toRegionRoomList(calendarId))
}
