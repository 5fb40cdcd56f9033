package eventlist

import app.dialog.DialogText
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent

/**
 * A device-calendar event as the lists show it: the day it is listed under (yyyyMMdd), the event
 * and its time text (all day, a time range or a date range).
 */
data class EventUiModel(
    val dateKey: String,
    val event: NcCalendarEvent,
    val subtitle: DialogText
) {
    val calendarEvent: NcCalendarEvent
        get() = event

    val timeText: DialogText
        get() = subtitle
}
