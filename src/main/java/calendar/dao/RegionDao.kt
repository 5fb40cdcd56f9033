/*
 * Region rows are written in bulk with REPLACE and observed as one list ordered by id.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import kotlinx.coroutines.flow.Flow

/**
 * Regions the calendar data can be shown for.
 */
@Dao
interface RegionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRegions(regions: List<RegionRoom>)

    /**
     * Despite the get prefix, this returns a Flow that emits again on every change.
     */
    @Query("SELECT * FROM Region ORDER by id ASC")
    fun getAllRegions(): Flow<List<RegionRoom>>
}
