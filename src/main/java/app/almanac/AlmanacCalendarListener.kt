/*
 * Forwards a calendar grid's date selection to the almanac view model, first storing the selected
 * date and then loading that date's almanac.
 */
package app.almanac

import calendarmodel.CalendarDate
import calendarview.CalendarGrid
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity

class AlmanacCalendarListener(
    private val activity: AlmanacActivity
) : CalendarGrid.OnCalendarSelectedListener {

    override fun onCalendarSelected(calendar: CalendarDate) {
        activity.almanacViewModel.setSelectedDate(calendar)
        activity.almanacViewModel.loadAlmanac(calendar)
    }

}
