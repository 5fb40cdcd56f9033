/*
 * Merges restored notes into stored notes by date id, one lookup per backup. A missing id inserts
 * the backup as it is. Equal trimmed text skips the note. Otherwise both texts are split on " | ",
 * their trimmed parts are combined without duplicates, and the result is rejoined and cut to
 * note_char_limit. The reminder is set if either side had one. Merged notes are changed in place
 * and saved in one insertNotes call.
 */
package app.calendar.room

import android.text.TextUtils
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

class InsertBackupCalendarNotesContinuation(
    private val backupNotes: List<CalendarNotesRoom>,
    private val helper: RoomDbHelperImpl
) {
    suspend operator fun invoke() {
        val mergedNotes = ArrayList<CalendarNotesRoom>()
        for (backup in backupNotes) {
            val existingNote = helper.database.calendarNotesDao().getNote(backup.id)
            if (existingNote != null) {
                val existingText = existingNote.notes.trim()
                val backupText = backup.notes.trim()
                if (!existingText.contentEquals(backupText)) {
                    // Blank text still adds an empty part; for example, "" and "X" join to " | X"
                    // or "X | ", because HashSet order is not fixed.
                    val set = HashSet<String>()
                    val delimiter = " | "
                    if (existingNote.notes.contains(delimiter)) {
                        for (str in existingNote.notes.split(delimiter).toTypedArray()) {
                            set.add(str.trim())
                        }
                    } else {
                        set.add(existingNote.notes.trim())
                    }
                    if (backup.notes.contains(delimiter)) {
                        for (str in backup.notes.split(delimiter).toTypedArray()) {
                            set.add(str.trim())
                        }
                    } else {
                        set.add(backup.notes.trim())
                    }
                    val joined = TextUtils.join(delimiter, set)
                    val maxLength = helper.context.resources.getInteger(R.integer.note_char_limit)
                    if (joined.length > maxLength) {
                        existingNote.notes = joined.substring(0, maxLength)
                    } else {
                        existingNote.notes = joined
                    }
                    // A reminder is never switched off by a merge; it stays on if either copy had
                    // it on.
                    existingNote.reminderEnabled =
                        existingNote.reminderEnabled || backup.reminderEnabled
                    mergedNotes.add(existingNote)
                }
            } else {
                mergedNotes.add(backup)
            }
        }
        helper.database.calendarNotesDao().insertNotes(mergedNotes)
    }
}
