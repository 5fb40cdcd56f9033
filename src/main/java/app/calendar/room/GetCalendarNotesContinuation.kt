/*
 * Looks up the note for one calendar day by its eight-digit date key. It returns a blank note when
 * nothing is stored, so callers always receive a note.
 */
package app.calendar.room

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import java.text.SimpleDateFormat
import java.util.Calendar

class GetCalendarNotesContinuation(
    private val helper: RoomDbHelperImpl,
    private val calendar: Calendar
) {
    suspend operator fun invoke(): CalendarNotesRoom {
        // SimpleDateFormat uses the default locale and time zone, so the key follows the device
        // settings.
        val id = SimpleDateFormat("yyyyMMdd").format(calendar.time)
        var note = helper.database.calendarNotesDao().getNote(id)
        // The fallback note is built only in memory and is never saved here.
        if (note == null) {
            note = CalendarNotesRoom()
            note.id = id
            note.notes = ""
        }
        return note
    }
}
