/*
 * Serves calendar months, day cells, festival days, Chinese zodiac months and data-version records
 * as Flows read from Room through roomDbHelper, and fills Room from mGzJsonHelper one year at a
 * time. The month and cell flows combine a stored month row, its cell rows and the region to show,
 * then run on Dispatchers.IO. For a region other than AdConfig's default, cells that have festival
 * days are passed through prepareFestDays and updateViewType. Writes go through
 * checkAndUpdateCalendarDataDb, updateRegion, saveCalendarData or a WorkManager job, and each of
 * them hands a year to CheckAndUpdateSingleYearCoroutine. getLatestDownloadedVersion also sets the
 * shared flag CalendarDataHelpers.useAssets, so that flag reflects the most recent call to it.
 */
package calendar.data.repo

import config.AdConfig
import android.content.Context
import android.text.TextUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.internal.ads.qo0
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.calendardatamodel.model.updateViewType
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import com.velrobex.yunocalendar.data.localdata.SolnoLixData
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalMonth
import festday.FestDayListHelper.prepare as prepareFestDays
import gk.StringResources
import java.io.FileNotFoundException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import app.util2.Logger2
import account.NTuple2
import app.calendar.room.RoomDbHelper
import app.calendar.room.RoomDbHelperImpl
import app.calendar.room.saveRegionData
import app.calendar.data.CalendarDataSource
import app.calendar.prefs.LocalDataRepository
import app.calendar.prefs.RegionDataRepository

class CalendarDataRepoImpl(
    private val mContext: Context,
    private val regionDataRepository: RegionDataRepository,
    internal val roomDbHelper: RoomDbHelper,
    private val mGzJsonHelper: CalendarDataSource,
    internal val localDataRepository: LocalDataRepository,
) : CalendarDataRepo {

    // Set while checkAndUpdateCalendarDataDb is running, so that a second call is skipped
    private var isCheckAndInitRunning = false

    /**
     * Emits a new CalMonth whenever the month row, the month's cell rows or the region to show
     * changes. combine emits nothing until each of the three flows has produced a value, and a
     * null month row gives a null result.
     */
    override fun getCalMonths(
        year: Int,
        month: Int,
    ): Flow<CalMonth?> {
        // mapLatest cancels a check that is still running when a newer row arrives, so only the
        // latest row's result is emitted; the checker receives this repository and the year.
        val calMonthFlow = roomDbHelper.getCalendarMonth(year, month).mapLatest { room ->
            CalendarMonthFlowChecker(room, this, year).check()
        }
        // A null mapping becomes an empty list, so toCalMonth always receives a list.
        val calCellsFlow = roomDbHelper.getCalendarCells(year, month).mapLatest { room ->
            CalCellListMapper(room).map().orEmpty()
        }
        // A null region falls back to AdConfig.getDefaultRegion(), so the combine block never sees
        // a null region.
        val regionFlow = this.regionDataRepository.observeRegionToShow().map { it ?: AdConfig.getDefaultRegion() }

        return combine(
            calMonthFlow,
            calCellsFlow,
            regionFlow
        ) { calmonth, calcells, region ->
            NTuple2(calmonth?.toCalMonth(calcells), region)
        }.mapLatest { tuple ->
            val calMonth = tuple.t1
            // Festival days are reworked only for a non-default region; for the default region, or
            // for a month with no cells, the month passes through unchanged.
            if (calMonth?.calCells != null && tuple.t2.regionKey != AdConfig.getDefaultRegion().regionKey) {
                val newCalCellList = arrayListOf<CalCell>()
                // The returned month holds a newly built list, but cells without festival days are
                // added as the same objects.
                for (i in calMonth.calCells!!.indices) {
                    if (calMonth.calCells!![i].festDays == null || calMonth.calCells!![i].festDays!!.isEmpty()) {
                        newCalCellList.add(calMonth.calCells!![i])
                    } else {
                        // also runs prepareFestDays on the list and returns that same list, so the
                        // copy shares its festDays list with the original cell.
                        val newCalCell = calMonth.calCells!![i].copy(
                            festDays = calMonth.calCells!![i].festDays.also { prepareFestDays(it) },
                        )
                        // updateViewType is applied only to cells that have a non-empty festival
                        // list.
                        newCalCellList.add(updateViewType(newCalCell))
                    }
                }
                calMonth.copy(calCells = newCalCellList)
            } else {
                calMonth
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Re-fetches one year's festival days on each Room emission; a null result from Room becomes
     * an empty list before FestDaysFetcher sees it.
     */
    override fun getYearCalendarFlow(year: Int): Flow<List<FestDay>> {
        return this.roomDbHelper.getFestiveDays(year).mapLatest { room ->
            FestDaysFetcher(room.orEmpty(), this, year).fetch()
        }
    }

    /**
     * Reads the SolnoLix rows for the year, region and special flag, and emits
     * SolnoLixDataChecker's result for each Room emission.
     */
    override fun checkYearVersion(
        year: Int,
        regionId: String,
        isSpecial: Boolean,
    ) = this.roomDbHelper.getSolnoLixLocalisedData(year, regionId, isSpecial).mapLatest { room ->
        SolnoLixDataChecker(room, this, year).check()
    }

    /**
     * Maps all stored region rows, and a null mapping yields an empty list.
     */
    override fun getDataVersionFlow() = this.roomDbHelper.getAllRegions().mapLatest { regions ->
        RegionListMapper(regions).map().orEmpty()
    }

    /**
     * Follows the same combine shape as getCalMonths, but cells are loaded by an explicit key list
     * and the festival-day rework is left to CalMonthFestDayUpdater, which gets the month and
     * region tuple.
     */
    override fun getCalCellsFlow(
        year: Int,
        month: Int,
        calCellKeys: ArrayList<String?>,
    ): Flow<CalMonth?> {
        val calMonthFlow = this.roomDbHelper.getCalendarMonth(year, month).mapLatest { room ->
            CalendarMonthFlowChecker(room, this, year).check()
        }
        val calCellsFlow = this.roomDbHelper.getCalendarCellsFlowForList(calCellKeys).mapLatest { room ->
            CalCellListByKeysMapper(room).map().orEmpty()
        }
        val regionFlow = this.regionDataRepository.observeRegionToShow().map { it ?: AdConfig.getDefaultRegion() }

        return combine(
            calMonthFlow,
            calCellsFlow,
            regionFlow
        ) { calmonth, calcells, region ->
            NTuple2(calmonth?.toCalMonth(calcells), region)
        }.mapLatest { tuple ->
            CalMonthFestDayUpdater(tuple).update()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No flowOn is applied, so the mapping runs in the collector's context.
     */
    override fun getCalCellFlow(
        calYear: Int,
        calMonth: Int,
    ): Flow<ChineseZodiacMonth?> {
        return roomDbHelper.getChineseZodiacMonth(calYear, calMonth).mapLatest { room ->
            ChineseZodiacMonthMapper(room).map()
        }
    }

    /**
     * Runs the single-year update on IO. It does not consult isCheckAndInitRunning, so it can
     * overlap a full checkAndUpdateCalendarDataDb run.
     */
    override suspend fun updateRegion(year: Int) {
        withContext(Dispatchers.IO) {
            CheckAndUpdateSingleYearCoroutine(this@CalendarDataRepoImpl, year).run()
        }
    }

    /**
     * Calendar.MONTH counts from 0, so a Calendar in the third month reports 2 and the key is
     * built with 3.
     */
    override fun getCalCell(calendar: Calendar): Flow<CalCell?> {
        // Calendar.MONTH is zero-based
        val calKey = StringResources.dateKey(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH].plus(1),
            calendar[Calendar.DAY_OF_MONTH],
        )

        // The cell row is combined with the region (null becomes the default), GetCalCellCoroutine
        // builds a tuple from them, and GetCalCellFestCoroutine then processes that tuple with the
        // same calKey, all on IO.
        return roomDbHelper.getCalendarCell(calKey)
            .combine(regionDataRepository.observeRegionToShow()) { room, region ->
                GetCalCellCoroutine()(room, region ?: AdConfig.getDefaultRegion())
            }.mapLatest { tuple ->
                GetCalCellFestCoroutine(this, calKey).run(tuple)
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Calling getLatestDownloadedVersion sets CalendarDataHelpers.useAssets before any year is
     * processed. The years from qo0.g(mContext) are then handled in sequence, and an exception in
     * one year stops the remaining years.
     */
    suspend fun _checkAndUpdateCalendarDataDb() {
        val regionName = getLatestDownloadedVersion()
        for (year in qo0.g(mContext)) {
            withContext(Dispatchers.IO) {
                CheckAndUpdateSingleYearCoroutine(this@CalendarDataRepoImpl, year).run()
            }
        }
    }

    /**
     * Compares each year's stored version against whichever of the downloaded and bundled versions
     * getLatestDownloadedVersion chooses.
     */
    override suspend fun checkAndUpdateCalendarDataVersionDb() {
        val regionName = getLatestDownloadedVersion()
        _checkAndUpdateCalendarDataVersionDb(regionName)
    }

    suspend fun _checkAndUpdateCalendarDataVersionDb(newVersion: String?) {
        for (year in qo0.g(mContext)) {
            // Takes only the first emitted row, so this is a one-time read rather than an
            // observation.
            val calYearDataVersion: CalendarDataVersionRoom? =
                roomDbHelper.getCalendarDataVersion(year)
                    .first()
            // A year with no row, or with a state other than 1, is left alone; otherwise
            // updateCalendarData runs only when newVersion is newer than the stored version, and
            // it receives the stored version.
            if (calYearDataVersion != null && calYearDataVersion.state == 1 && CalendarDataHelpers.isVersionNewer(
                    newVersion,
                    calYearDataVersion.version
                )
            ) {
                roomDbHelper.updateCalendarData(year, calYearDataVersion.version)
            }
        }
    }

    /**
     * The saveRegionData extension needs the concrete RoomDbHelperImpl, so any other RoomDbHelper
     * passed in would make the cast throw ClassCastException.
     */
    internal suspend fun saveRegionDataIntoDb(calendarRegion: String): List<Region> {
        val list: List<Region> = mGzJsonHelper.getRegions()
        Logger2.log("saveRegionDataIntoDb")
        (roomDbHelper as RoomDbHelperImpl).saveRegionData(list, calendarRegion)
        return list
    }

    /**
     * Three separate try blocks mean a FileNotFoundException for the calendar year, the festival
     * year or the SolnoLix data skips only that part, while any other exception ends the method.
     */
    internal suspend fun saveSingleYearCalendarData(year: Int, calendarRegion: String) {
        try {
            Logger2.log("saveSingleYearCalendarDataIntoDb year: $year")
            val calYear = mGzJsonHelper.getCalYear(year)
            Logger2.log("saveSingleYearCalendarDataIntoDb year: $year saveCalendarCellData")
            roomDbHelper.saveCalendarYear(calYear, calendarRegion)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            val festYear = mGzJsonHelper.getFestYear(year)
            Logger2.log("saveSingleYearCalendarDataIntoDb year: $year saveFestivalData")
            roomDbHelper.saveFestiveYear(festYear, calendarRegion)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            Logger2.log("saveSingleYearCalendarDataIntoDb year: $year saveSolnoLixData")
            // The regular and special SolnoLix sets are fetched only when SolnoLixData reports
            // them for the year, and saved only when non-empty. They share one try block, so a
            // missing regular file also skips the special set.
            if (SolnoLixData.hasSolnoLix(mContext, year)) {
                val solnoLixDataForYear = mGzJsonHelper.getSolnoLixDataForYear(
                    year,
                    false
                )
                if (solnoLixDataForYear.solnoLixData.isNotEmpty()) {
                    roomDbHelper.saveSolnoLix(solnoLixDataForYear, calendarRegion, false)
                }
            }

            if (SolnoLixData.hasSolnoLixSpecial(mContext, year)) {
                val solnoLixDataForYearSpecial = mGzJsonHelper.getSolnoLixDataForYear(
                    year,
                    true
                )
                if (solnoLixDataForYearSpecial.solnoLixData.isNotEmpty()) {
                    roomDbHelper.saveSolnoLix(solnoLixDataForYearSpecial, calendarRegion, true)
                }
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs _checkAndUpdateCalendarDataDb unless a run is already in progress.
     */
    override suspend fun checkAndUpdateCalendarDataDb() {
        // Inside the lock, also returns the old flag value after setting it to true, so of two
        // concurrent callers only one sees false and runs. The lock is released before the
        // suspending work starts.
        if (synchronized(this) { isCheckAndInitRunning.also { isCheckAndInitRunning = true } }) {
            Logger2.log("isCheckAndInitCalendarDataDbRunning == TRUE, skipping checkAndUpdateCalendarDataDb")
        } else {
            Logger2.log("isCheckAndInitCalendarDataDbRunning == FALSE, initiating checkAndUpdateCalendarDataDb")
            try {
                _checkAndUpdateCalendarDataDb()
            } finally {
                // The finally block clears the flag even if the run throws or is cancelled;
                // without it, every later call would be skipped.
                synchronized(this) { isCheckAndInitRunning = false }
            }
        }
    }

    /**
     * The unique work name includes the year, so different years queue separately.
     * ExistingWorkPolicy.KEEP drops this request while earlier work for the same year is still
     * pending or running.
     */
    internal fun enqueueSaveCalendarDataWorker(monthKey: Int) {
        val year = monthKey
        val inputData = workDataOf("KEY_YEAR" to year)
        val saveCalendarDataWorker =
            OneTimeWorkRequestBuilder<SaveCalendarDataToDbWorker>().setInputData(inputData).build()
        WorkManager.getInstance(mContext).enqueueUniqueWork(
            SaveCalendarDataToDbWorker::class.java.simpleName + "_" + year,
            ExistingWorkPolicy.KEEP,
            saveCalendarDataWorker
        )
    }

    /**
     * Returns the bundled version when nothing has been downloaded. Otherwise the downloaded
     * version wins only when isVersionNewer reports it newer than the bundled one. useAssets is
     * set to match the choice in each case.
     */
    suspend fun getLatestDownloadedVersion(): String {
        val localVersion = localDataRepository.getDownloadedCalendarDataVersion()
        val bundledVersion = mContext.getString(R.string.calendar_data_version_default)
        return if (TextUtils.isEmpty(localVersion)) {
            // no downloaded version, fall back to the bundled one
            CalendarDataHelpers.useAssets = true
            bundledVersion
        } else {
            // else return newest version
            if (CalendarDataHelpers.isVersionNewer(localVersion, bundledVersion)) {
                CalendarDataHelpers.useAssets = false
                localVersion!!
            } else {
                CalendarDataHelpers.useAssets = true
                bundledVersion
            }
        }

    }

    /**
     * Brings one year of bundled data into Room when it is missing or older than the data in use
     * (SaveCalendarDataToDbWorker).
     */
    override suspend fun saveCalendarData(year: Int) {
        // Runs on the caller's dispatcher, unlike updateRegion, and it does not check
        // isCheckAndInitRunning.
        CheckAndUpdateSingleYearCoroutine(this, year).run()
    }
}
