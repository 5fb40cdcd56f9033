/*
 * Deletes notes whose text is null or blank, matched by id, then inserts the notes that have text.
 */
package app.calendar.room

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

suspend fun RoomDbHelperImpl.saveCalendarNotesList(calendarNotesList: List<CalendarNotesRoom>) {
    calendarNotesList.filter { it.notes.isNullOrBlank() }
        .map { it.id }.apply {
            // This delete runs even with an empty id list, and always before the insert.
            database.calendarNotesDao().deleteNotes(ArrayList(this))
        }
    // Insert all calendar day notes that have content.
    database.calendarNotesDao().insertNotes(ArrayList(calendarNotesList.filter { !it.notes.isNullOrBlank() }))
}
