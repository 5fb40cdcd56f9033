/*
 * Copies id and notes unchanged from the Room note into the upload-cache copy, and from that copy
 * into the remote UserAccountNote.
 */
@file:JvmName("CalendarNotesUploadCacheRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.yunocalendar.revamp.data.remote.model.note.UserAccountNote

/**
 * The arguments are positional, with id first and notes second.
 */
fun CalendarNotesUploadCacheRoom.toUserAccountNote(): UserAccountNote {
  return UserAccountNote(
    id,
    notes
  )
}

fun CalendarNotesRoom.toCalendarNotesUploadCacheRoom(): CalendarNotesUploadCacheRoom {
  return CalendarNotesUploadCacheRoom(
    id = id,
    notes = notes
  )
}
