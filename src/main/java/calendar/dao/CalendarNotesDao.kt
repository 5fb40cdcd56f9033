/*
 * Reads and writes note rows whose id is a yyyyMMdd date. A month's or a year's notes are read by
 * id prefix, and a single note by its whole id.
 */
package calendar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import kotlinx.coroutines.flow.Flow

/**
 * The user's day notes, keyed by the date id (yyyyMMdd).
 */
@Dao
interface CalendarNotesDao {
    @Query("DELETE from CalendarNotesRoom where id in (:ids)")
    suspend fun deleteNotes(ids: ArrayList<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(notes: ArrayList<CalendarNotesRoom>)

    @Query("SELECT * FROM CalendarNotesRoom")
    suspend fun getAllNotes(): List<CalendarNotesRoom>

    /**
     * Matches on prefix: "202403" returns the March 2024 notes in date order, because yyyyMMdd ids
     * sort chronologically.
     */
    @Query("SELECT * FROM CalendarNotesRoom WHERE id LIKE :prefix || '%' ORDER BY id ASC")
    fun observeNotesByIdPrefix(prefix: String): Flow<List<CalendarNotesRoom>>

    @Query("SELECT * FROM CalendarNotesRoom WHERE id LIKE :id LIMIT 1")
    fun observeNote(id: String): Flow<CalendarNotesRoom>

    @Query("SELECT * FROM CalendarNotesRoom WHERE id LIKE :id LIMIT 1")
    suspend fun getNote(id: String): CalendarNotesRoom?

    @Query("DELETE FROM CalendarNotesRoom WHERE id = :id")
    suspend fun deleteNote(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(note: CalendarNotesRoom)

    /**
     * Same query with an Int prefix. SQLite turns it into text for the concatenation, so 2024
     * matches every 2024 id.
     */
    @Query("SELECT * FROM CalendarNotesRoom WHERE id LIKE :prefix || '%' ORDER BY id ASC")
    fun observeNotesByIntPrefix(prefix: Int): Flow<List<CalendarNotesRoom>>

    /**
     * Searches note text for a substring. The Flow emits again whenever the notes table changes.
     */
    @Query("SELECT * FROM CalendarNotesRoom WHERE notes LIKE '%' || :text || '%'")
    fun searchNotes(text: String): Flow<List<CalendarNotesRoom>>
}
