/*
 * Keeps one row per year. Inserting a version replaces that year's row by key, and updateState
 * later changes only its state column.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import kotlinx.coroutines.flow.Flow

/**
 * The data version stored for each year and the state of its last update.
 */
@Dao
interface CalendarDataVersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCalendarDataVersion(calendarDataVersion: CalendarDataVersionRoom)

    @Query("DELETE FROM CalendarDataVersion WHERE year = :year")
    suspend fun deleteByYear(year: Int)

    @Query("SELECT * FROM CalendarDataVersion WHERE year = :year LIMIT 1")
    fun observeCalendarDataVersion(year: Int): Flow<CalendarDataVersionRoom?>

    /**
     * Room matches the partial row to the stored one by its key field, year, and writes only
     * state. A year with no row is left unchanged.
     */
    @Update(entity = CalendarDataVersionRoom::class, onConflict = OnConflictStrategy.REPLACE)
    fun updateState(calendarDataVersionUpdate: CalendarDataVersionUpdate)
}
