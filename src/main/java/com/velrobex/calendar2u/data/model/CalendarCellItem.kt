/*
 * Holds one calendar grid cell's day together with its birthdays, notes and moon-phase icon texts
 * and events, all of which default to empty.
 */
package com.velrobex.calendar2u.data.model

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import kotlinx.serialization.Serializable

@Serializable
data class CalendarCellItem(
    val calCell: CalCell,
    val birthdays: List<Birthday> = listOf(),
    val notesIconText: String = "",
    val moonPhaseIconText: String = "",
    val calendarEventList: List<NcCalendarEvent> = listOf()
) {
    /**
     * Builds a cell from its day alone, so every other field keeps its empty default.
     */
    constructor(
        calCell: CalCell
    ) : this(
        calCell = calCell,
        birthdays = listOf()
    )

    /** The cell's day, as the click handlers name it. */
    val calendarDay: CalCell get() = calCell
}
