/*
 * Month rows are cleared per year and version, written in bulk, and observed one month at a time.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import kotlinx.coroutines.flow.Flow

/**
 * Month labels, one row per year and month.
 */
@Dao
interface CalendarMonthDao {
    @Query("DELETE from CalendarMonth where year = :year AND version = :version")
    suspend fun deleteByYearAndVersion(year: Int, version: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calendarMonths: ArrayList<CalendarMonthRoom>)

    /**
     * Emits null while no row matches, and emits again whenever the CalendarMonth table changes.
     */
    @Query("SELECT * FROM CalendarMonth WHERE year = :year AND month = :month")
    fun observeByYearAndMonth(year: Int, month: Int): Flow<CalendarMonthRoom?>
}
