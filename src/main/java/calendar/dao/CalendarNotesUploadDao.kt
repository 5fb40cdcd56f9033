/*
 * Holds an upload queue: notes are added in batches, read as a whole, and the whole table is
 * emptied at once.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom

/**
 * Notes waiting to be uploaded to the user's account.
 */
@Dao
interface CalendarNotesUploadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotes(notes: List<CalendarNotesUploadCacheRoom>)

    /**
     * Clears every queued note, including any added after getAllNotes was read.
     */
    @Query("DELETE FROM CalendarNotesUploadCacheRoom")
    suspend fun deleteAllNotes()

    @Query("SELECT * FROM CalendarNotesUploadCacheRoom")
    suspend fun getAllNotes(): List<CalendarNotesUploadCacheRoom>
}
