/*
 * Closed set of list rows: either a titled separator or a wrapped calendar event.
 */
package calendar.event.adapter

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent

sealed class AdapterItem{
    data class Separator(val title: String) : AdapterItem()
    data class Event(val ncCalendarEvent: NcCalendarEvent) : AdapterItem()
}
