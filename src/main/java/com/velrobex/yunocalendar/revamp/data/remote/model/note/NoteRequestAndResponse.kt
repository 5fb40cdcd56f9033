/*
 * Maps a remote UserAccountNote to a Room CalendarNotesRoom, storing the note's dateKey as the
 * entity id and copying its notes.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

fun UserAccountNote.toCalendarNotesRoom(): CalendarNotesRoom {
    return CalendarNotesRoom().also { clr ->
        clr.id = this.dateKey
        clr.notes = this.notes
    }
}
