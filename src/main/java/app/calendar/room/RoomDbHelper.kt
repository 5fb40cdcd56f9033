/*
 * Declares the local storage contract for calendar cells, months, zodiac months, festive days,
 * solnolix data, notes, birthdays, regions and their caches. The observing reads are plain
 * functions that return Flow streams, which callers collect instead of suspending. One-shot reads,
 * inserts, saves and deletes are suspend functions and must run inside a coroutine. Keys come in
 * three forms: year and month integers, string date keys, and Calendar instances. Turning a
 * Calendar into a key is left to the implementation.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

interface RoomDbHelper {
    /**
     * Emits a non-null list for one month; an empty list is a valid emission.
     */
    fun getCalendarCells(year: Int, month: Int): Flow<List<CalendarCellRoom>>

    /**
     * Takes a mutable list whose ids may be null and emits the matching cells together as one
     * list.
     */
    fun getCalendarCellsFlowForList(cellId: ArrayList<String?>): Flow<List<CalendarCellRoom>>

    /**
     * The emitted cell is non-null, unlike the zodiac, month, solnolix and version lookups, whose
     * elements are nullable.
     */
    fun getCalendarCell(cellId: String): Flow<CalendarCellRoom>

    fun getChineseZodiacMonth(year: Int, month: Int): Flow<ChineseZodiacMonthRoom?>

    /**
     * Both the list and the emission are nullable, so collectors must handle null as well as an
     * empty list.
     */
    fun getFestiveDays(year: Int): Flow<List<FestiveDayRoom>?>

    fun getSolnoLixLocalisedData(
        year: Int,
        name: String,
        flag: Boolean
    ): Flow<SolnoLixLocalisedDataRoom?>

    fun getCalendarNotesFlow(dateKey: String): Flow<List<CalendarNotesRoom>>

    fun getCalendarMonth(year: Int, month: Int): Flow<CalendarMonthRoom?>

    fun getAllBirthdaysFlow(): Flow<List<Birthday>>

    fun getBirthdaysFlow(dateKey: String): Flow<List<Birthday>>

    fun getCalendarDataVersion(year: Int): Flow<CalendarDataVersionRoom?>

    /**
     * Takes a Calendar and emits one non-null note, while getCalendarNotesFlow takes a string key
     * and emits a list.
     */
    fun getNotesFlowByDate(date: Calendar): Flow<CalendarNotesRoom>

    fun getAllRegions(): Flow<List<RegionRoom>>

    fun getCalendarNotesForMonth(year: Int, month: Int): Flow<List<CalendarNotesRoom>>

    fun getCalendarNotesForYear(year: Int): Flow<List<CalendarNotesRoom>>

    suspend fun updateCalendarData(year: Int, version: String)

    /**
     * Returns a non-null note, so an implementation has to supply some note even when the day has
     * none stored.
     */
    suspend fun getCalendarNotesRoom(dateKey: Calendar): CalendarNotesRoom

    suspend fun getBirthdayCacheList(): List<BirthdayCache>

    suspend fun insertCalendarCells(cellIds: ArrayList<CalendarCellRoom>)

    suspend fun getAllBirthdays(): List<Birthday>

    suspend fun insertFestiveDays(festiveDays: ArrayList<FestiveDayRoom>)

    suspend fun getCalendarNotesList(): List<CalendarNotesRoom>

    /**
     * Nullable result: a day with no birthday returns null rather than throwing.
     */
    suspend fun getBirthdayForDate(date: Calendar): Birthday?

    suspend fun getBirthdaysByKey(dateKey: String): List<Birthday>

    suspend fun replaceCalendarNotes(
        notes: List<CalendarNotesRoom>,
        dateKey: String
    )

    suspend fun deleteCalendarNotes(dateKey: Calendar)

    suspend fun insertBirthdayCache(cacheList: List<BirthdayCache>)

    suspend fun getNotesUploadCache(): List<CalendarNotesUploadCacheRoom>

    suspend fun saveFestiveYear(
        calendar: FestYear,
        cacheDate: String
    )

    suspend fun updateSolnoLixForDate(date: Calendar, dateKey: String, settingKey: Boolean)

    suspend fun insertNotesUploadCache(notes: List<CalendarNotesUploadCacheRoom>)

    suspend fun insertCalendarNotes(note: ArrayList<CalendarNotesRoom>)

    suspend fun deleteBirthdayRoom(dateKey: Calendar)

    suspend fun insertBirthdays(note: ArrayList<Birthday>)

    suspend fun clearCalendarDataForYearAndVersion(year: Int, cacheVersion: String)

    /**
     * Takes the year as a String and a Boolean named month, unlike the Int years used by the other
     * methods.
     */
    suspend fun saveSolnoLix(
        calendar: SolnoLixLocalisedData,
        year: String,
        month: Boolean
    )

    suspend fun deleteYearData(year: Int)

    suspend fun deleteAllCalendarNotes()

    suspend fun deleteAllBirthdays()

    suspend fun saveCalendarYear(
        calendar: CalYear,
        cacheDate: String
    )

    suspend fun saveNotesForDate(date: Calendar, notes: List<String>)
}
