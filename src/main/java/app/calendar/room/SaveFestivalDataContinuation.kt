/*
 * Deletes the stored festive days for the year, then inserts its days converted with the calendar
 * id.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toFestiveDayRoomList

suspend fun RoomDbHelperImpl.saveFestivalData(festYear: FestYear, calendarId: String) {
    database.festiveDayDao().deleteFestiveDaysByYear(festYear.year)
    // A null day list leaves the year empty.
    festYear.festDays?.let { festDays ->
        database.festiveDayDao().insertFestiveDays(festDays.toFestiveDayRoomList(calendarId))
    }
}
