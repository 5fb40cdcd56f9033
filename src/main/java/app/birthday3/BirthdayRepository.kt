/*
 * Room DAO for birthdays. The suspend calls run once, while observeAll and observeByContent return
 * Flows that Room emits again whenever the table changes.
 */
package app.birthday3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the Birthday table, keyed by the date (yyyyMMdd).
 */
@Dao
interface BirthdayRepository {
    /**
     * A birthday whose primary key is already stored overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg birthdays: Birthday)

    @Query("SELECT * FROM birthday")
    suspend fun getAll(): List<Birthday>

    /**
     * With no wildcard in dateKey, LIKE works as an exact match. LIMIT 1 returns at most one row,
     * or null when none matches.
     */
    @Query("SELECT * FROM birthday WHERE calendarDate lIKE :dateKey LIMIT 1")
    suspend fun getByDate(dateKey: String): Birthday?

    @Query("SELECT * FROM birthday WHERE calendarDate lIKE '%' || :dateSuffix")
    suspend fun searchByDate(dateSuffix: String): List<Birthday>

    @Query("SELECT * FROM birthday")
    fun observeAll(): Flow<List<Birthday>>

    /**
     * SQLite LIKE ignores ASCII case, so "ann" also finds "Ann". A % or _ in text acts as a
     * wildcard.
     */
    @Query("SELECT * FROM birthday WHERE content LIKE '%' || :text || '%'")
    fun observeByContent(text: String): Flow<List<Birthday>>

    @Query("DELETE FROM birthday WHERE calendarDate = :dateKey")
    suspend fun deleteByDate(dateKey: String)

    @Query("DELETE from birthday where calendarDate in (:dateKeys)")
    suspend fun deleteByDates(dateKeys: ArrayList<String>)
}
