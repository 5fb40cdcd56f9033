package app.calendar.datamanager

import app.dialog.DialogText
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import eventlist.CalendarListItem
import eventlist.EventUiModel
import events.YunoEvent

/**
 * Turns the device events of a month, by day ("yyyy-MM-dd" or "yyyyMMdd"), into the list items the
 * calendar shows, by day key "yyyyMMdd"; [subtitle] is shown under each event, else its title.
 */
class YunoEventMapper(
    private val dataManager: DataManagerImpl,
    private val subtitle: DialogText?,
) : suspend (Map<String, List<NcCalendarEvent>>) -> Map<String, List<YunoEvent>> {
    override suspend fun invoke(events: Map<String, List<NcCalendarEvent>>): Map<String, List<YunoEvent>> =
        events.entries.associate { (day, list) ->
            val key = day.replace("-", "")
            key to list.map<NcCalendarEvent, YunoEvent> {
                CalendarListItem.Event(EventUiModel(key, it, subtitle ?: DialogText.DynamicString(it.title)))
            }
        }
}
