/*
 * Turns one calendar event into observable fields for data binding, working out the date text once
 * in the constructor. The text depends on whether start and end fall on the same calendar day and
 * whether the event is all-day. The result is an all-day label, a time range, or a date range.
 * EventClickListener extends the header click listener, so one object can handle both event and
 * header clicks.
 */
package calendar.event.adapter

import android.content.Context
import androidx.databinding.ObservableField
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import app.date.calendarFromMillis
import header.ItemListenerHolder.HeaderClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class EventItemModel(val event: NcCalendarEvent,
                     val position: Int,
                     val listener: EventClickListener?,
                     context: Context) {
    @JvmField
    val title : ObservableField<String> = ObservableField(event.title)
    @JvmField
    val dateText : ObservableField<String>
    @JvmField
    val location : ObservableField<String>
    @JvmField
    val color : ObservableField<Int>

    init {

        // Only the same-day timed branch formats these display timestamps; every other branch
        // formats startDate and endDate directly.
        val startDateDisplay = Date(event.startDateForDisplay)
        val endDateDisplay = Date(event.endDateForDisplay)

        val startCalendar = event.startDate.calendarFromMillis()
        val endCalendar = event.endDate.calendarFromMillis()

        // Day of year and year must both match, so Dec 31 and Jan 1, or the same date in different
        // years, count as different days.
        val isOneSingleDay = endCalendar.get(Calendar.DAY_OF_YEAR) == startCalendar.get(Calendar.DAY_OF_YEAR) &&
                endCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)

        val dateString = when{
            isOneSingleDay -> {
                if(event.allDay == 1) context.getString(R.string.allDay)
                else {
                    // Example: 9:00 to 10:30 on the same day gives "9:00 AM - 10:30 AM" in an
                    // English locale.
                    val sdfDateAndTime = SimpleDateFormat("h:mm a", Locale.getDefault())
                    val localStartDateString = sdfDateAndTime.format(startDateDisplay)
                    val localEndDateString = sdfDateAndTime.format(endDateDisplay)

                    "$localStartDateString - $localEndDateString"
                }
            }
            else -> {
                val timePattern = "MMM d"

                // Example: an all-day event stored as Mar 3 00:00 to Mar 4 00:00 lands on two
                // calendar days, so it reaches this branch, then measures exactly 24 hours and
                // gets the all-day label.
                if(event.allDay == 1){
                    // An all-day event lasting exactly one day is shown as a single all-day entry
                    val isExactlyOneDay = (event.endDate - event.startDate) == TimeUnit.DAYS.toMillis(1)

                    if(isExactlyOneDay){
                        context.getString(R.string.allDay)
                    }else{
                        // Example: Mar 3 00:00 to Mar 6 00:00 prints "Mar 3 - Mar 5", because one
                        // day is taken off the end.
                        val sdfDateAndTime = SimpleDateFormat(timePattern, Locale.getDefault())
                        val formattedStartDate = sdfDateAndTime.format(Date(event.startDate))
                        // All-day events end at the start of the following day
                        val formattedEndDate = sdfDateAndTime.format(Date(event.endDate - TimeUnit.DAYS.toMillis(1)))

                        "$formattedStartDate - $formattedEndDate"
                    }

                }else{
                    // Example: "Mar 3, 9:00 AM - Mar 4, 5:00 PM" in an English locale.
                    val sdfDateAndTime = SimpleDateFormat("$timePattern, h:mm a", Locale.getDefault())

                    val localStartDateString = sdfDateAndTime.format(Date(event.startDate))
                    val localEndDateString = sdfDateAndTime.format(Date(event.endDate))

                    "$localStartDateString - $localEndDateString"
                }
            }
        }

        dateText = ObservableField(dateString)
        // A blank location becomes an empty string in the field.
        location = if (event.location.isNotBlank()) ObservableField(event.location) else ObservableField("")
        color = ObservableField(event.color)
    }

    interface EventClickListener : HeaderClickListener {
        fun onEventClick(event: NcCalendarEvent, position: Int)
    }
}
