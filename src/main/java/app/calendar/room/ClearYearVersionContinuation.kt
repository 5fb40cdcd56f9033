/*
 * Deletes one year's cached calendar data for a given version, running one delete after another on
 * the version, cell, month, Chinese zodiac month, festive day and solnolix tables.
 */
package app.calendar.room

class ClearYearVersionContinuation(
    private val helper: RoomDbHelperImpl,
    private val year: Int,
    private val version: String
) {
    suspend operator fun invoke() {
        // The version record is deleted by year alone, so every version row stored for that year
        // goes, not only the given one.
        helper.database.calendarDataVersionDao().deleteByYear(year)
        helper.database.calendarCellDao().deleteCellsByYearAndVersion(year, version)
        helper.database.calendarMonthDao().deleteByYearAndVersion(year, version)
        helper.database.chineseZodiacMonthDao().deleteByYearAndVersion(year, version)
        helper.database.festiveDayDao().deleteFestiveDaysByYearAndVersion(year, version)
        helper.database.solnoLixDao().deleteByYearAndRegion(year, version)
    }
}
