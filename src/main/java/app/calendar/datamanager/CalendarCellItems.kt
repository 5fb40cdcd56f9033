package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import eventlist.CalendarListItem

/**
 * A grid cell from its day, the day's event items and its notes icon text ([notes]); the notes
 * list and options are read by the day's detail screen, not by the cell.
 */
@Suppress("UNUSED_PARAMETER")
fun CalendarCellItem(
    cell: CalCell,
    eventList: List<CalendarListItem.Event>,
    notes: String,
    notesOptions: String,
    notesAllList: List<CalendarNotes2>,
): CalendarCellItem = CalendarCellItem(cell, notesIconText = notes, calendarEventList = eventList.map { it.event.event })
