/*
 * Converts the localised SolnoLix data, with the calendar id, region and holiday flag, into a Room
 * model and inserts it through the SolnoLix DAO.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.Region
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toSolnoLixLocalisedDataRoom

suspend fun RoomDbHelperImpl.saveSolnoLixData(localisedData: SolnoLixLocalisedData, calendarId: String,
                                                 region: Region, includeHolidays: Boolean) {
    // No stored data is deleted beforehand, unlike the festival save.
    database.solnoLixDao().insertSolnoLixData(localisedData.toSolnoLixLocalisedDataRoom(calendarId, region, includeHolidays))
}
