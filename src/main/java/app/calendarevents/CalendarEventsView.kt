/*
 * Screen contract for the calendar events list that adds date display, week start, day
 * highlighting, scrolling and month paging to the base view's loading calls.
 */
package app.calendarevents

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import app.ui.base.BaseView
import java.util.Date
import java.util.Locale

interface CalendarEventsView : BaseView {
    override fun showLoading()
    override fun hideLoading()
    fun showSelectedDate(date: Date)
    fun setFirstDayOfWeek(firstDayOfWeek: Int, locale: Locale)
    fun highlightDay(index: Int)
    fun scrollToDay(index: Int)
    fun showEmptyState()
    /**
     * Delegates to openCalendarEvent by default, so implementing that method is enough to handle
     * both calls.
     */
    fun showEventDetails(event: NcCalendarEvent) = openCalendarEvent(event)
    fun openCalendarEvent(ncCalendarEvent: NcCalendarEvent)
    fun showNextMonth()
    fun showPreviousMonth()

    /** The arrows around the month label and the empty-list icon. */
    fun onStartIconClick() = showPreviousMonth()
    fun onEndIconClick() = showNextMonth()
    fun onEmptyIconClick(date: Date) = showSelectedDate(date)
}
