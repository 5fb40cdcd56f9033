/*
 * Renders the event at the given list index with NcCalendarEventItem, passing the locale and click
 * handler on.
 */
package app.home.sections

import androidx.compose.runtime.Composable
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.util.Locale

@Composable
fun EventItemsContent(events: List<NcCalendarEvent>, locale: Locale, onItemClick: (NcCalendarEvent) -> Unit, flags: Int, index: Int) {
    // The index must lie within events, or the lookup throws.
    NcCalendarEventItem(events[index], locale, onItemClick)
}
