/*
 * Converts calendar day cells between the shared CalCell model and rows of a Room table. Each
 * row's key comes from StringResources.dateKey(year, month, day), so each date maps to one row. A
 * version string is added to the row when a cell is stored and dropped when the row is read back.
 * The list helpers apply the single-cell mappers to each element in order.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrobex.calendardatamodel.model.CLunarDate
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.HijriDate
import com.velrobex.calendardatamodel.model.HindiDate
import com.velrobex.calendardatamodel.model.JawaDate
import com.velrobex.calendardatamodel.model.KLunarDate
import com.velrobex.calendardatamodel.model.TamilDate
import gk.StringResources

@Entity(
    tableName = "calendarCell"
)
/**
 * The lunar and other calendar dates and festDays default to null, and isSchoolHoliday defaults to
 * false, when a row is built without them.
 */
data class CalendarCellRoom(
    @PrimaryKey
    val id:String,
    val version:String,
    val year: Int,
    val month: Int,
    val type: Int,
    val day: Int,
    val dayOfWeek: Int,
    val chineseLunarDate: CLunarDate? = null,
    val koreanLunarDate: KLunarDate? = null,
    val hijriDate: HijriDate? = null,
    val jawaDate: JawaDate? = null,
    val hindiDate: HindiDate? = null,
    val tamilDate: TamilDate? = null,
    val isSchoolHoliday: Boolean = false,
    val festDays:List<FestDay>?=null


) {

}

/**
 * Neither id nor version is carried over, so storing this cell again needs the version passed in.
 */
fun CalendarCellRoom.toCalCell(): CalCell {
    return CalCell(
        type = type,
        year = year,
        month = month,
        day = day,
        dayOfWeek = dayOfWeek,
        chineseLunarDate = chineseLunarDate,
        koreanLunarDate = koreanLunarDate,
        hijriDate = hijriDate,
        jawaDate = jawaDate,
        hindiDate = hindiDate,
        tamilDate = tamilDate,
        isSchoolHoliday = isSchoolHoliday,
        festDays = festDays
    )
}

fun List<CalendarCellRoom>.toCalCellList(): List<CalCell> {
    return map { it.toCalCell() }
}

/**
 * The id uses only year, month and day, so cells with the same date but a different type get the
 * same key.
 */
fun CalCell.toCalendarCellRoom(version: String): CalendarCellRoom {
    return CalendarCellRoom(
        id = StringResources.dateKey(year, month, day),
        version = version,
        type = type,
        year = year,
        month = month,
        day = day,
        dayOfWeek = dayOfWeek,
        chineseLunarDate = chineseLunarDate,
        koreanLunarDate = koreanLunarDate,
        hijriDate = hijriDate,
        jawaDate = jawaDate,
        hindiDate = hindiDate,
        tamilDate = tamilDate,
        isSchoolHoliday = isSchoolHoliday,
        festDays = festDays
    )
}

fun List<CalCell>.toCalendarCellRoomList(version: String): List<CalendarCellRoom> {
    return map { it.toCalendarCellRoom(version) }
}
