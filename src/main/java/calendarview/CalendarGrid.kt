package calendarview

import android.content.Context
import android.widget.CalendarView
import calendarmodel.CalendarDate
import java.util.Calendar

/** A month grid of days; a tap on a day reports that day to [onCalendarSelectedListener]. */
class CalendarGrid(context: Context) : CalendarView(context) {

    fun interface OnCalendarSelectedListener {
        fun onCalendarSelected(calendar: CalendarDate)
    }

    var onCalendarSelectedListener: OnCalendarSelectedListener? = null

    init {
        setOnDateChangeListener { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance()
            picked.timeInMillis = date
            picked.set(year, month, dayOfMonth)
            onCalendarSelectedListener?.onCalendarSelected(picked)
        }
    }
}
