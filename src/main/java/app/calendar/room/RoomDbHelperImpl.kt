/*
 * Wraps the app's Room database behind the RoomDbHelper interface, giving Flows for observed reads
 * and suspend functions for writes and one-off reads. Most suspend methods switch to
 * Dispatchers.IO with withContext, but the notes upload cache and birthday cache calls run in the
 * caller's context. Birthdays, calendar cells, notes and data-version rows are keyed or filtered
 * by yyyyMMdd date strings or by year. Several insert methods clear the caller's list after the
 * insert returns. Some work is handed to continuation classes that receive this helper.
 */
package app.calendar.room

import android.content.Context
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toSolnoLixLocalisedDataRoom
import calendar.dao.CalendarDataVersionUpdate
import app.date.formatCalendarDefault as formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Holds the context and the database; every method reaches a DAO through mAppRoomDatabase.
 */
class RoomDbHelperImpl internal constructor(val context: Context, val mAppRoomDatabase: AppRoomDatabase) : RoomDbHelper {
	// The name the continuations of this package use for the database.
	val database: AppRoomDatabase get() = mAppRoomDatabase

	// Only birthdays with a full yyyyMMdd date key are returned
	override fun getAllBirthdaysFlow(): Flow<List<Birthday>> = mAppRoomDatabase.birthdayDao().observeAll().map { it.filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 } }
	/**
	 * Applies the same eight-character key filter as getAllBirthdaysFlow to each emitted search
	 * result.
	 */
	override fun getBirthdaysFlow(searchText: String): Flow<List<Birthday>> = mAppRoomDatabase.birthdayDao().observeByContent(searchText).map { it.filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 } }

	/**
	 * Returns the DAO's Flow directly, so updates to the cell are pushed to collectors.
	 */
	override fun getCalendarCell(key: String): Flow<CalendarCellRoom> = mAppRoomDatabase.calendarCellDao().observeCalendarCell(key)

	override fun getCalendarCells(year: Int, month: Int): Flow<List<CalendarCellRoom>> = mAppRoomDatabase.calendarCellDao().observeCalendarCells(year, month)

	/**
	 * The caller's list is cleared once the insert returns, so it must not be read again
	 * afterwards. An empty list is passed on as an empty list.
	 */
	override suspend fun insertCalendarCells(calendarCells: ArrayList<CalendarCellRoom>) = withContext(Dispatchers.IO) {
		// The DAO gets a new ArrayList copy, so clearing the caller's list on the next line cannot
		// change what was handed to the insert.
		mAppRoomDatabase.calendarCellDao().insertCalendarCells(if (calendarCells.isEmpty()) arrayListOf() else ArrayList(calendarCells))
		calendarCells.clear()
	}

	override fun getAllRegions(): Flow<List<RegionRoom>> = mAppRoomDatabase.regionDao().getAllRegions()
	override suspend fun insertFestiveDays(festiveDays: ArrayList<FestiveDayRoom>) = withContext(Dispatchers.IO) {
		// toList() makes a copy for the insert before the caller's list is cleared.
		mAppRoomDatabase.festiveDayDao().insertFestiveDays(if (festiveDays.isEmpty()) listOf() else festiveDays.toList())
		festiveDays.clear()
	}

	override fun getFestiveDays(year: Int): Flow<List<FestiveDayRoom>> = mAppRoomDatabase.festiveDayDao().observeFestiveDays(year)

	/**
	 * Runs saveFestivalData on the IO dispatcher.
	 */
	override suspend fun saveFestiveYear(festYear: FestYear, regionId: String) = withContext(Dispatchers.IO) {
		saveFestivalData(festYear, regionId)
	}

	override suspend fun saveCalendarYear(calYear: CalYear, regionId: String) = withContext(Dispatchers.IO) {
		// The cells and month rows of the year are stored under regionId as their version.
		saveCalendarCellData(calYear, regionId)
	}

	suspend fun saveCalendarMonths(calendarMonths: List<CalendarMonthRoom>, regionId: String): Unit = withContext(Dispatchers.IO) {
		// The months are copied into a new ArrayList before they go to the DAO.
		mAppRoomDatabase.calendarMonthDao().insert(ArrayList(calendarMonths))
	}

	override suspend fun getBirthdayForDate(calendar: Calendar): Birthday = withContext(Dispatchers.IO) {
		// A date of 15 January 2024 gives the key "20240115".
		val dateKey = calendar.formatDate("yyyyMMdd")
		// When no row matches, a Birthday with that key and empty content is returned, so callers
		// never get null.
		mAppRoomDatabase.birthdayDao().getByDate(dateKey) ?: Birthday(dateKey, "")
	}

	override suspend fun insertBirthdays(birthdays: ArrayList<Birthday>) = withContext(Dispatchers.IO) {
		// The list is spread into the vararg insert and then cleared, so the caller must not reuse
		// its contents.
		mAppRoomDatabase.birthdayDao().insertAll(*birthdays.toTypedArray())
		birthdays.clear()
	}

	override suspend fun saveNotesForDate(calendar: Calendar, sharedUserIds: List<String>): Unit = withContext(Dispatchers.IO) {
		// An empty list deletes the date's row instead of storing it, so a date with no shared
		// user ids leaves no birthday row.
		if (sharedUserIds.isEmpty()) {
			mAppRoomDatabase.birthdayDao().deleteByDate(calendar.formatDate("yyyyMMdd"))
		} else {
			mAppRoomDatabase.birthdayDao().insertAll(Birthday(calendar, sharedUserIds))
		}
	}

	override suspend fun deleteBirthdayRoom(calendar: Calendar): Unit = withContext(Dispatchers.IO) {
		mAppRoomDatabase.birthdayDao().deleteByDate(calendar.formatDate("yyyyMMdd"))
	}

	override suspend fun getAllBirthdays(): List<Birthday> = withContext(Dispatchers.IO) {
		// Same rule as the Flow variants: keys that are null, blank or not exactly eight
		// characters long are dropped.
		mAppRoomDatabase.birthdayDao().getAll().filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 }
	}

	override suspend fun getBirthdaysByKey(key: String): List<Birthday> = withContext(Dispatchers.IO) {
		// No length filter is applied here, unlike getAllBirthdays.
		mAppRoomDatabase.birthdayDao().searchByDate(key)
	}

	override fun getChineseZodiacMonth(year: Int, month: Int): Flow<ChineseZodiacMonthRoom?> = mAppRoomDatabase.chineseZodiacMonthDao().observeByYearAndMonth(year, month)

	/**
	 * Unlike most methods here, this does not switch to Dispatchers.IO.
	 */
	override suspend fun getNotesUploadCache(): List<CalendarNotesUploadCacheRoom> = mAppRoomDatabase.calendarNotesUploadDao().getAllNotes()

	override suspend fun insertNotesUploadCache(notesUploadCaches: List<CalendarNotesUploadCacheRoom>) = mAppRoomDatabase.calendarNotesUploadDao().insertNotes(notesUploadCaches)

	override suspend fun deleteCalendarNotes(calendar: Calendar): Unit = withContext(Dispatchers.IO) {
		val key = calendar.formatDate("yyyyMMdd")
		mAppRoomDatabase.calendarNotesDao().deleteNote(key)
	}

	/**
	 * The year is passed as an Int to the prefix query, not as a date-key string.
	 */
	override fun getCalendarNotesForYear(year: Int): Flow<List<CalendarNotesRoom>> = mAppRoomDatabase.calendarNotesDao().observeNotesByIntPrefix(year)

	override fun getCalendarNotesForMonth(
		year: Int,
		month: Int,
	): Flow<List<CalendarNotesRoom>> {
		// Zero-pads the month so that the prefix lines up with yyyyMMdd ids: year 2024, month 3
		// gives "202403", and month 11 gives "202411".
		val dateKey = if (month < 10) "${year}0$month" else "$year$month"
		return mAppRoomDatabase.calendarNotesDao().observeNotesByIdPrefix(dateKey)
	}

	override fun getCalendarNotesFlow(notesString: String): Flow<List<CalendarNotesRoom>> = mAppRoomDatabase.calendarNotesDao().searchNotes(notesString)

	/**
	 * Only the notes list is passed on to saveCalendarNotesList.
	 */
	override suspend fun replaceCalendarNotes(notes: List<CalendarNotesRoom>, dateKey: String) = withContext(Dispatchers.IO) { saveCalendarNotesList(notes) }

	override suspend fun getCalendarNotesList(): List<CalendarNotesRoom> = withContext(Dispatchers.IO) {
		// Returns a new ArrayList holding the DAO's results.
		ArrayList<CalendarNotesRoom>().apply {
			addAll(mAppRoomDatabase.calendarNotesDao().getAllNotes())
		}
	}

	override suspend fun insertCalendarNotes(calendarNotes: ArrayList<CalendarNotesRoom>) = withContext(Dispatchers.IO) {
		// The copy goes to the DAO before the caller's list is cleared.
		mAppRoomDatabase.calendarNotesDao().insertNotes(ArrayList(calendarNotes))
		calendarNotes.clear()
	}

	override fun getNotesFlowByDate(calendar: Calendar): Flow<CalendarNotesRoom> = mAppRoomDatabase.calendarNotesDao().observeNote(calendar.formatDate("yyyyMMdd"))

	override suspend fun getCalendarNotesRoom(calendar: Calendar) = withContext(Dispatchers.IO) {
		// Builds a continuation from this helper and the date, then invokes it on the IO
		// dispatcher.
		GetCalendarNotesContinuation(this@RoomDbHelperImpl, calendar)()
	}

	override suspend fun getBirthdayCacheList(): List<BirthdayCache> = mAppRoomDatabase.birthdayCacheDao().getAll()

	/**
	 * The list is spread into the vararg insert of the birthday cache DAO.
	 */
	override suspend fun insertBirthdayCache(birthdayCaches: List<BirthdayCache>) = mAppRoomDatabase.birthdayCacheDao().insert(*birthdayCaches.toTypedArray())

	/**
	 * Deletes through the birthday cache DAO, not the birthday DAO used by insertBirthdays.
	 */
	override suspend fun deleteAllBirthdays() = mAppRoomDatabase.birthdayCacheDao().deleteAll()

	override fun getCalendarCellsFlowForList(calCellKeys: ArrayList<String?>): Flow<List<CalendarCellRoom>> = mAppRoomDatabase.calendarCellDao().observeCalendarCellsByIds(calCellKeys)

	/**
	 * Deletes through the notes upload DAO, not calendarNotesDao.
	 */
	override suspend fun deleteAllCalendarNotes() = mAppRoomDatabase.calendarNotesUploadDao().deleteAllNotes()

	override fun getCalendarDataVersion(year: Int): Flow<CalendarDataVersionRoom?> = mAppRoomDatabase.calendarDataVersionDao().observeCalendarDataVersion(year)

	override suspend fun clearCalendarDataForYearAndVersion(year: Int, regionId: String): Unit = withContext(Dispatchers.IO) {
		// Clears the year's rows of this version, then writes a started version row for the year,
		// stamped with the current time in epoch milliseconds.
		ClearYearVersionContinuation(this@RoomDbHelperImpl, year, regionId)()
		val empty = CalendarDataVersionRoom(year, regionId, 2, System.currentTimeMillis())
		// This insert runs only after the continuation has returned, so the version row is written
		// after the year's rows are cleared.
		mAppRoomDatabase.calendarDataVersionDao().insertCalendarDataVersion(empty)
	}

	override suspend fun updateCalendarData(year: Int, regionId: String): Unit = withContext(Dispatchers.IO) {
		// The update object is built from the year alone.
		mAppRoomDatabase.calendarDataVersionDao().updateState(CalendarDataVersionUpdate(year))
	}

	override suspend fun deleteYearData(year: Int): Unit = withContext(Dispatchers.IO) {
		// Sends the same year-only update object as updateCalendarData.
		mAppRoomDatabase.calendarDataVersionDao().updateState(CalendarDataVersionUpdate(year))
	}

	override fun getCalendarMonth(
		year: Int,
		month: Int,
	): Flow<CalendarMonthRoom?> = mAppRoomDatabase.calendarMonthDao().observeByYearAndMonth(year, month)

	/**
	 * The year, regionId and empty flag are all passed to the DAO query.
	 */
	override fun getSolnoLixLocalisedData(year: Int, regionId: String, empty: Boolean): Flow<SolnoLixLocalisedDataRoom?> = mAppRoomDatabase.solnoLixDao().observeSolnoLixData(year, regionId, empty)

	override suspend fun updateSolnoLixForDate(
		calendar: Calendar,
		birthdayContent: String,
		firstTimeCreateBirthday: Boolean,
	): Unit = withContext(Dispatchers.IO) {
		// A new SimpleDateFormat is made on each call, so no formatter instance is shared between
		// coroutines.
		val dateFormat = SimpleDateFormat("yyyyMMdd")
		val key = dateFormat.format(calendar.time)
		// Blank content deletes the note stored under the date key; otherwise a note with that key
		// as its id is inserted.
		if (birthdayContent.isNullOrBlank()) {
			mAppRoomDatabase.calendarNotesDao().deleteNote(key)
		} else {
			val notes = CalendarNotesRoom()
			notes.id = key
			notes.notes = birthdayContent
			// The reminder flag is set from firstTimeCreateBirthday.
			notes.reminderEnabled = firstTimeCreateBirthday
			mAppRoomDatabase.calendarNotesDao().insertNote(notes)
		}
	}

	override suspend fun saveSolnoLix(data: SolnoLixLocalisedData, regionId: String, empty: Boolean): Unit = withContext(Dispatchers.IO) {
		// Converts the data into its Room row with regionId, null and the empty flag, then inserts
		// it.
		mAppRoomDatabase.solnoLixDao().insertSolnoLixData(data.toSolnoLixLocalisedDataRoom(regionId, null, empty))
	}
}
