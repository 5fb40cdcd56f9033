/*
 * Holds one day's note waiting to be uploaded; the id is serialized as "calendarDate" and the
 * notes as "content", and both default to empty.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import app.date.formatCalendarDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Calendar

/**
 * Room Users Calendar Note model.
 */
@Serializable
data class CalendarNotesUploadCacheRoom(
  @SerialName("calendarDate")
  val id: String = "",

  @SerialName("content")
  val notes: String = ""
) {
  /**
   * Keys the note by its calendar day using the yyyyMMdd pattern.
   */
  constructor(calendar: Calendar, notes: String) : this(
    id = calendar.formatCalendarDefault("yyyyMMdd"),
    notes = notes
  )
}
