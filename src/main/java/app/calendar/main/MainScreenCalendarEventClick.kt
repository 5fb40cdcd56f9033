/*
 * Click handler that passes the clicked calendar event to the view's openEvent. The click is
 * dropped when the view is null or not a Main2View.
 */
package app.calendar.main

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

class MainScreenCalendarEventClick(val viewModel: Main2ViewModel): (NcCalendarEvent) -> Unit {
    override fun invoke(event: NcCalendarEvent) {
        (viewModel.view as? Main2View)?.openEvent(event = event)
    }
}
