/*
 * Room DAO for per-day cell rows. Months are read as flows ordered by the yyyyMMdd id, which sorts
 * chronologically, and a year's rows of one version can be cleared together.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import kotlinx.coroutines.flow.Flow

/**
 * Day cells of the calendar, one row per date id (yyyyMMdd), tagged with the data version.
 */
@Dao
interface CalendarCellDao {
    /**
     * REPLACE overwrites any row with the same primary key. The call does not suspend, so Room
     * refuses it on the main thread unless the database allows that.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendarCells(calendarCells: ArrayList<CalendarCellRoom>)

    @Query("SELECT * FROM CalendarCell WHERE year = :year AND month = :month ORDER by id ASC")
    fun observeCalendarCells(year: Int, month: Int): Flow<List<CalendarCellRoom>>

    @Query("SELECT * FROM CalendarCell WHERE id = :id LIMIT 1")
    fun observeCalendarCell(id: String): Flow<CalendarCellRoom>

    @Query("DELETE from CalendarCell where year = :year AND version = :version")
    suspend fun deleteCellsByYearAndVersion(year: Int, version: String)

    @Query("SELECT * FROM CalendarCell WHERE id IN (:ids) ORDER by id ASC")
    fun observeCalendarCellsByIds(ids: ArrayList<String?>): Flow<List<CalendarCellRoom>>
}
