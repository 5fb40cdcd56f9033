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
import calendar.dao.CalendarDataVersionUpdate
import calendar.util.formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class RoomDbHelperImpl internal constructor(val context: Context, val mAppRoomDatabase: AppRoomDatabase) : RoomDbHelper {
	// Only birthdays with a full yyyyMMdd date key are returned
	override fun getAllBirthdaysFlow(): Flow<List<Birthday>> = mAppRoomDatabase.birthdayDao().allBirthdaysFlow.map { it.filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 } }
	/**
	 * Search results pass the same 8-character dateKey filter as the full list.
	 */
	override fun getBirthdaysFlow(searchText: String): Flow<List<Birthday>> = mAppRoomDatabase.birthdayDao().searchBirthdaysFlow(searchText).map { it.filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 } }

	override fun getCalendarCell(key: String): Flow<CalendarCellRoom> = mAppRoomDatabase.holidayDao().getCellByKey(key)

	override fun getCalendarCellsForMonth(year: Int, month: Int): Flow<List<CalendarCellRoom>> = mAppRoomDatabase.holidayDao().getCellsByMonth(year, month)

	/**
	 * The caller's list is cleared once the insert returns, so it must not be read again
	 * afterwards. An empty list is passed on as an empty array.
	 */
	override suspend fun insertCalendarCells(calendarCells: ArrayList<CalendarCellRoom>) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.holidayDao().insertCalendarCells(if (calendarCells.isEmpty()) arrayOf() else calendarCells.toTypedArray())
		calendarCells.clear()
	}

	override fun getAllRegions(): Flow<List<RegionRoom>> = mAppRoomDatabase.reminderDao().getAll()
	override suspend fun insertFestiveDays(festiveDays: ArrayList<FestiveDayRoom>) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.syncDao().insertFestiveDays(if (festiveDays.isEmpty()) arrayOf() else festiveDays.toTypedArray())
		festiveDays.clear()
	}

	override fun getFestiveDays(year: Int): Flow<List<FestiveDayRoom>> = mAppRoomDatabase.syncDao().getFestiveDaysByYear(year)

	override suspend fun saveFestiveYear(festYear: FestYear, regionId: String) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.syncDao().insertFestiveDays(festYear.festive_days.toTypedArray())
		mAppRoomDatabase.syncDao().insertSolnoLixLocalisedDataRoom(festYear.localised_stat_data)
		mAppRoomDatabase.syncDao().insertSolnoLixData(festYear.long_weekend_data)
	}

	override suspend fun saveCalendarYear(calYear: CalYear, regionId: String) = withContext(Dispatchers.IO) {
		// SimpleDateFormat holds mutable state, so one instance is made per call rather than
		// shared. It uses the device's default time zone.
		val fmt = SimpleDateFormat("yyyyMMdd")
		calYear.days.forEach { day ->
			val cell = CalendarCellRoom().apply {
				id = fmt.format(day.calendar.time)
				is_festive = day.isFestiveDay
				festive_days_id = day.festiveDayKey
				long_weekend_stat_data_id = day.statData.solnoLixStatsDataId
				more_info_link = day.moreInfoLink
				weather_api_endpoint = day.weatherApiEndpoint
				region_id = regionId
				is_off_day = day.isOffDay
				is_half_day = day.isHalfDay
				should_hide = day.isShouldHide
			}
			// Each day goes in its own insert call. If a later day fails, the days already written
			// stay stored.
			mAppRoomDatabase.holidayDao().insertCalendarCells(arrayOf(cell))
		}
	}

	/**
	 * Only the months are written here; regionId is not read.
	 */
	override suspend fun saveCalendarMonths(calendarMonths: List<CalendarMonthRoom>, regionId: String): Unit = withContext(Dispatchers.IO) {
		mAppRoomDatabase.settingsDao().insertMonths(calendarMonths.toTypedArray())
	}

	override suspend fun getBirthdayForDate(calendar: Calendar): Birthday = withContext(Dispatchers.IO) {
		val dateKey = calendar.formatDate("yyyyMMdd")
		// Never returns null. A date with no stored row yields a Birthday holding the date key and
		// an empty string.
		mAppRoomDatabase.birthdayDao().getBirthdayByDate(dateKey) ?: Birthday(dateKey, "")
	}

	/**
	 * Like the other list inserts, the passed list is emptied after writing.
	 */
	override suspend fun insertBirthdays(birthdays: ArrayList<Birthday>) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.birthdayDao().insertBirthdays(birthdays.toTypedArray())
		birthdays.clear()
	}

	override suspend fun deleteBirthdaysForDates(calendar: Calendar, sharedUserIds: List<String>): Unit = withContext(Dispatchers.IO) {
		// With no shared user ids left, the whole row for the date is removed. Otherwise it is
		// written again from the calendar and the remaining ids.
		if (sharedUserIds.isEmpty()) {
			mAppRoomDatabase.birthdayDao().deleteByDate(calendar.formatDate("yyyyMMdd"))
		} else {
			mAppRoomDatabase.birthdayDao().insertBirthdays(arrayOf(Birthday(calendar, sharedUserIds)))
		}
	}

	override suspend fun deleteBirthdayRoom(calendar: Calendar): Unit = withContext(Dispatchers.IO) {
		mAppRoomDatabase.birthdayDao().delete(calendar.formatDate("yyyyMMdd"))
	}

	override suspend fun getAllBirthdays(): List<Birthday> = withContext(Dispatchers.IO) {
		// Same rule as the flows: rows whose dateKey is blank or not exactly 8 characters are
		// dropped.
		mAppRoomDatabase.birthdayDao().getAllBirthdays().filter { b -> !b.dateKey.isNullOrBlank() && b.dateKey.length == 8 }
	}

	override suspend fun getBirthdaysByKey(key: String): List<Birthday> = withContext(Dispatchers.IO) {
		mAppRoomDatabase.birthdayDao().getBirthdaysByKey(key)
	}

	override fun getChineseZodiacMonth(year: Int, month: Int): Flow<ChineseZodiacMonthRoom> = mAppRoomDatabase.cacheDao().getChineseZodiacMonth(year, month)

	/**
	 * This call and the other upload-cache calls below are not wrapped in withContext, so they run
	 * on the caller's dispatcher.
	 */
	override suspend fun getNotesUploadCache(): List<CalendarNotesUploadCacheRoom> = mAppRoomDatabase.userDao().getAll()

	override suspend fun insertNotesUploadCache(notesUploadCaches: List<CalendarNotesUploadCacheRoom>) = mAppRoomDatabase.userDao().insertAll(notesUploadCaches)

	override suspend fun deleteCalendarNotes(calendar: Calendar): Unit = withContext(Dispatchers.IO) {
		val key = calendar.formatDate("yyyyMMdd")
		mAppRoomDatabase.contactDao().deleteByDate(key)
	}

	override fun getCalendarNotesForYear(year: Int): Flow<List<CalendarNotesRoom>> = mAppRoomDatabase.contactDao().getNotesByYear(year)

	override fun getCalendarNotesForMonth(
		year: Int,
		month: Int,
	): Flow<List<CalendarNotesRoom>> {
		// Pads the month to two digits to build a yyyyMM key, so 2024 and 3 give "202403" while
		// 2024 and 11 give "202411".
		val dateKey = if (month < 10) "${year}0$month" else "$year$month"
		return mAppRoomDatabase.contactDao().getNotesByMonthFlow(dateKey)
	}

	override fun getNotesFlowByDate(notesString: String): Flow<List<CalendarNotesRoom>> = mAppRoomDatabase.contactDao().searchByNotes(notesString)

	override suspend fun getCalendarNotesList(): List<CalendarNotesRoom> = withContext(Dispatchers.IO) {
		// Returns a new ArrayList filled from the DAO result, so callers can change it without
		// touching that result.
		ArrayList<CalendarNotesRoom>().apply {
			addAll(mAppRoomDatabase.contactDao().getAll())
		}
	}

	override suspend fun insertCalendarNotes(calendarNotes: ArrayList<CalendarNotesRoom>) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.contactDao().insertCalendar(calendarNotes.toTypedArray())
		calendarNotes.clear()
	}

	override fun getCalendarNotesFlow(calendar: Calendar): Flow<CalendarNotesRoom> = mAppRoomDatabase.contactDao().getNotesFlowByDate(calendar.formatDate("yyyyMMdd"))

	override suspend fun getCalendarNotes(calendar: Calendar) = withContext(Dispatchers.IO) {
		mAppRoomDatabase.contactDao().getNotesByDate(calendar.formatDate("yyyyMMdd"))
	}

	override suspend fun getBirthdayCacheList(): List<BirthdayCache> = mAppRoomDatabase.uploadCacheDao().getAll()

	override suspend fun insertBirthdayCache(birthdayCaches: List<BirthdayCache>) = mAppRoomDatabase.uploadCacheDao().insertAll(*birthdayCaches.toTypedArray())

	override suspend fun deleteAllBirthdays() = mAppRoomDatabase.uploadCacheDao().deleteAll()

	override fun getCalendarCellsFlowForList(calCellKeys: ArrayList<String>): Flow<List<CalendarCellRoom>> = mAppRoomDatabase.holidayDao().getCellsByKeys(calCellKeys)

	override suspend fun deleteAllNotes() = mAppRoomDatabase.userDao().deleteAll()

	override fun getCalendarDataVersion(year: Int): Flow<CalendarDataVersionRoom> = mAppRoomDatabase.eventDao().getByYear(year)

	override suspend fun clearCalendarDataForYearAndVersion(year: Int, regionId: String): Unit = withContext(Dispatchers.IO) {
		// Writes a version row for this year and region, stamped with the current time in epoch
		// milliseconds.
		val empty = CalendarDataVersionRoom(year, regionId, 2, System.currentTimeMillis())
		mAppRoomDatabase.eventDao().insert(empty)
	}

	override suspend fun updateCalendarData(year: Int, regionId: String): Unit = withContext(Dispatchers.IO) {
		// Only the year is passed on; regionId is not used.
		mAppRoomDatabase.eventDao().update(CalendarDataVersionUpdate(year))
	}

	/**
	 * Runs the same year-only version update as updateCalendarData.
	 */
	override suspend fun deleteYearData(year: Int): Unit = withContext(Dispatchers.IO) {
		mAppRoomDatabase.eventDao().update(CalendarDataVersionUpdate(year))
	}

	override fun getCalendarMonth(
		year: Int,
		month: Int,
	): Flow<CalendarMonthRoom> = mAppRoomDatabase.settingsDao().getMonth(year, month)

	override fun getSolnoLixLocalisedData(year: Int, regionId: String, empty: Boolean): Flow<SolnoLixLocalisedDataRoom> = mAppRoomDatabase.noteDao().getSolnoLix(year, regionId, empty)

	override suspend fun updateSolnoLixForDate(
		calendar: Calendar,
		birthdayContent: String?,
		firstTimeCreateBirthday: Boolean,
	): Unit = withContext(Dispatchers.IO) {
		// The key is yyyyMMdd in the default time zone, e.g. 5 March 2024 gives "20240305".
		val dateFormat = SimpleDateFormat("yyyyMMdd")
		val key = dateFormat.format(calendar.time)
		// Null or blank content removes the notes stored for the date instead of saving an empty
		// entry.
		if (birthdayContent.isNullOrBlank()) {
			mAppRoomDatabase.contactDao().deleteByDate(key)
		} else {
			val notes = CalendarNotesRoom()
			notes.id = key
			notes.notes = birthdayContent
			// The reminder flag follows firstTimeCreateBirthday on every save, not only the first
			// one.
			notes.reminderEnabled = firstTimeCreateBirthday
			mAppRoomDatabase.contactDao().insertCalendar(notes)
		}
	}

	override suspend fun saveSolnoLix(data: SolnoLixLocalisedData, regionId: String, empty: Boolean): Unit = withContext(Dispatchers.IO) {
		mAppRoomDatabase.noteDao().insertAll(data, regionId, empty)
	}
}
