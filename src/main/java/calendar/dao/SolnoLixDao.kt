/*
 * Each year and region has one localised row per special flag. Insert replaces that row by key,
 * and observing picks the row for one flag.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom
import kotlinx.coroutines.flow.Flow

/**
 * Localised long-weekend data, one row per year, region and special flag.
 */
@Dao
interface SolnoLixDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSolnoLixData(solnoLixData: SolnoLixLocalisedDataRoom)

    @Query("DELETE from SolnoLixLocalisedData where year = :year AND version = :regionId")
    suspend fun deleteByYearAndRegion(year: Int, regionId: String)

    /**
     * Emits null until a row matching all three values exists, and emits again on every change to
     * the table.
     */
    @Query("SELECT * FROM SolnoLixLocalisedData WHERE year = :year AND isSpecialSolnoLix = :isSpecialSolnoLix AND regionId = :regionId")
    fun observeSolnoLixData(year: Int, regionId: String, isSpecialSolnoLix: Boolean): Flow<SolnoLixLocalisedDataRoom?>
}
