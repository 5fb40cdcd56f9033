/*
 * Routes taps in the event list to the calendar events screen. A tap on an event opens its
 * details, but only if the view model has a view attached. A tap on the header refetches the
 * events.
 */
package app.calendarevents

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import calendar.event.adapter.EventItemModel

class CalendarEventsClickListener(
    val activity: CalendarEventsActivity
) : EventItemModel.EventClickListener {

    override fun onEventClick(item: NcCalendarEvent, position: Int) {
        activity.viewModel.view?.showEventDetails(item)
    }

    override fun onHeaderClick() {
        activity.viewModel.refetchNcCalendarEvents()
    }
}
