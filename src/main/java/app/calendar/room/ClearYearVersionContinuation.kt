package app.calendar.room

class ClearYearVersionContinuation(
    private val helper: RoomDbHelperImpl,
    private val year: Int,
    private val version: String
) {
    /**
     * Version rows go for the whole year; the other five tables only lose rows matching this
     * version.
     */
    suspend operator fun invoke() {
        helper.database.calendarDataVersionDao().deleteByYear(year)
        helper.database.calendarEventDao().deleteByYearAndVersion(year, version)
        helper.database.solnoLixCacheDao().deleteByYearAndVersion(year, version)
        helper.database.holidayDao().deleteByYearAndVersion(year, version)
        helper.database.festiveDayDao().deleteByYearAndVersion(year, version)
        helper.database.solnoLixDao().deleteByYearAndVersion(year, version)
    }
}
