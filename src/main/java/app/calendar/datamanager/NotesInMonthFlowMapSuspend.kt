/*
 * Drops the keys of a notes map and returns its values as a list.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class NotesInMonthFlowMapSuspend {
    suspend operator fun invoke(notesMap: Map<Any?, CalendarNotes2>) = notesMap.values.toList()
}
