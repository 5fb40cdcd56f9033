package app.calendar.prefs

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.util.Calendar
import java.util.TimeZone

/**
 * Keeps the events of [target] that fall, wholly or partly, in the month [month] (1..12) of
 * [year], in their order.
 */
internal class FilterEventsByMonthCoroutine(
    private val target: List<NcCalendarEvent>,
    private val year: Int,
    private val month: Int
) {
    /** The events of the month, set by invoke. */
    var snapshot: List<NcCalendarEvent> = emptyList()
        private set

    operator fun invoke(): FilterEventsByMonthCoroutine {
        snapshot = target.filter { it.overlaps(year, month - 1, 1, Calendar.MONTH) }
        return this
    }
}

/**
 * Whether the event overlaps the period of one [field] unit starting on the given day (month0
 * 0..11). All-day events are stored at UTC midnight, so their period is taken in UTC; others in
 * the device's zone. The end of an event is exclusive; an event without length counts at its start.
 */
internal fun NcCalendarEvent.overlaps(year: Int, month0: Int, day: Int, field: Int): Boolean {
    val zone = if (allDay == 1) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
    val start = Calendar.getInstance(zone)
    start.clear()
    start.set(year, month0, day)
    val end = start.clone() as Calendar
    end.add(field, 1)
    return startDateForDisplay < end.timeInMillis &&
        maxOf(endDateForDisplay, startDateForDisplay + 1) > start.timeInMillis
}
