package calendar.dao

import androidx.room.Dao
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom
import kotlinx.coroutines.flow.Flow

/**
 * Chinese zodiac animals of a month, one row per year and month.
 */
@Dao
interface ChineseZodiacMonthDao {
    @Query("DELETE from ChineseZodiacMonth where year = :year AND version = :version")
    suspend fun deleteByYearAndVersion(year: Int, version: String)

    @Query("SELECT * FROM ChineseZodiacMonth WHERE year = :year AND month = :month")
    fun observeByYearAndMonth(year: Int, month: Int): Flow<ChineseZodiacMonthRoom?>
}
