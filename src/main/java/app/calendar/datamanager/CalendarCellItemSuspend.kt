/*
 * Assembles one calendar cell item from events, notes and a cell. A null cell becomes a default
 * CalCell, notes go through the data manager's text conversion, and notesOptions is always empty.
 */
package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import eventlist.CalendarListItem.Event
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class CalendarCellItemSuspend(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke(
            notes: CalendarNotes2?,
            events: List<Event>,
            notesList: List<CalendarNotes2>,
            cell: CalCell?
    ) = CalendarCellItem(
            cell = cell ?: CalCell(),
            eventList = events,
            notes = dataManager.notesToText(notes),
            notesOptions = "",
            notesAllList = notesList
    )
}
