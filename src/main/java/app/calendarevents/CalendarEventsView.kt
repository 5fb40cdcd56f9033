package app.calendarevents

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import app.ui.base.BaseView
import java.util.Date
import java.util.Locale

interface CalendarEventsView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showSelectedDate(date: Date)
    fun setFirstDayOfWeek(firstDayOfWeek: Int, locale: Locale)
    /**
     * Index into the day list as found by findIndexForDate. Callers here pass only non-negative
     * values.
     */
    fun highlightDay(index: Int)
    fun scrollToDay(index: Int)
    fun showEmptyState()
    fun showEventDetails(event: NcCalendarEvent)
}
