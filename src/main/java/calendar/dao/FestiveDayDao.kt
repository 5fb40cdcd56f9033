/*
 * Festival rows per year, replaced in bulk and observed as a flow ordered by id.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom
import kotlinx.coroutines.flow.Flow

/**
 * Festivals and holidays of each year.
 */
@Dao
interface FestiveDayDao {
    /**
     * Removes only this version's rows. deleteFestiveDaysByYear below removes the year's rows of
     * every version.
     */
    @Query("DELETE from FestiveDay where year = :year AND version = :version")
    suspend fun deleteFestiveDaysByYearAndVersion(year: Int, version: String)

    @Query("DELETE from FestiveDay where year = :year")
    suspend fun deleteFestiveDaysByYear(year: Int)

    /**
     * REPLACE overwrites rows with equal keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFestiveDays(festiveDays: List<FestiveDayRoom>)

    @Query("SELECT * FROM FestiveDay WHERE year = :year ORDER by id ASC")
    fun observeFestiveDays(year: Int): Flow<List<FestiveDayRoom>>
}
