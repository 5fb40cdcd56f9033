/*
 * Composes an event row into a caller-owned ConstraintLayout scope: a colored marker box, the date
 * or date range, the title and a relative countdown label. The start is formatted first, and a
 * day-by-day walk adds the end date when the event spans days. The countdown compares the start,
 * or for past starts the end, against today at 00:01. Each text is chained below the previous one,
 * and the helper hash is compared after building so onHelpersChanged fires only on a change.
 */
package app.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import app.date.calendarFromMillis
import app.date.format
import app.date.formatCalendar
import app.date.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Composable
fun EventDateDetails(scope: ConstraintLayoutScope, onHelpersChanged: () -> Unit, event: NcCalendarEvent, locale: Locale) {
    // Read before reset() so the check at the end compares this build's helpers with the previous
    // one's.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (colorRef, dateRef, titleRef, countDownRef) = createRefs()
        Box(
            Modifier
                .constrainAs(colorRef, EventColorConstraints)
                .background(if (event.color != 0) Color(event.color) else colorResource(R.color.colorAccent))
        )
        val context = LocalContext.current

        val calendarStart = calendarFromMillis(event.startDateForDisplay)
        val formatDate = calendarStart.formatCalendar(context.getString(R.string.holiday_list_item_date_format_pattern), locale)
        val lastDate = Date(event.startDate)
        var actualDate = Date(event.startDate)
        var endDate = Date(event.endDate)
        val lastDay = DateFormatter.nextDay(endDate)
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = event.endDate
        var startDate = event.startDateForDisplay
        event.endDateForDisplay
        // The label starts as the formatted start and gains an end part only inside the range
        // branch.
        var toDate = formatDate
        // A range is shown for events longer than one day, or for events ending on a later day at
        // a time whose hour, minute or second is non-zero.
        if (event.endDate - event.startDate > DateFormatter.MILLISECS_PER_DAY.toLong() || (!DateFormatter.isSameDay(lastDate, endDate) && (endCal[Calendar.SECOND] != 0 || endCal[Calendar.MINUTE] != 0 || endCal[Calendar.HOUR_OF_DAY] != 0))) {
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = event.startDate
            startCal[Calendar.HOUR_OF_DAY] = 23
            startCal[Calendar.MINUTE] = 59
            startCal[Calendar.SECOND] = 59
            // From here the countdown measures from the raw start instead of the display start.
            startDate = lastDate.time
            // Walks from the start day one day at a time until lastDay is reached or passed; only
            // the iteration on the end day changes the label.
            while (!DateFormatter.isSameDay(actualDate, lastDay) && actualDate.before(lastDay)) {
                val time = actualDate.time
                if (DateFormatter.isSameDay(actualDate, lastDate) || DateFormatter.isSameDay(actualDate, endDate)) {
                    if (DateFormatter.isSameDay(actualDate, endDate)) {
                        val endDateIsAllDay = event.allDay != 0
                        // For timed events the end is rebuilt as an event running from midnight of
                        // the end day to the real end, and its display start is shown; endDate
                        // keeps this value for the countdown.
                        if (!endDateIsAllDay) {
                            val endCalendar = Calendar.getInstance()
                            endCalendar.timeInMillis = event.endDate
                            endCalendar[Calendar.HOUR_OF_DAY] = 0
                            endCalendar[Calendar.MINUTE] = 0
                            endCalendar[Calendar.SECOND] = 0
                            val endTime = endCalendar.timeInMillis
                            val endDateEndTime = endDate.time
                            endDate = Date(NcCalendarEvent(event, endTime, endDateEndTime).startDateForDisplay)
                            val str4 = context.getString(R.string.holiday_list_item_date_format_pattern)
                            toDate = "$toDate - ${endDate.format(str4, locale)}"
                        } else {
                            // All-day events show the day before the loop date: an event from 14
                            // to 16 July, matched with the loop on 16 July at midnight, ends its
                            // label on 15 July.
                            endDate = Date(time - DateFormatter.MILLISECS_PER_DAY.toLong())
                            val str4 = context.getString(R.string.holiday_list_item_date_format_pattern)
                            toDate = "$toDate - ${endDate.format(str4, locale)}"
                        }
                    }
                }
                actualDate = DateFormatter.nextDay(actualDate)
            }
        }

        // Today at 00:01:00.000 is the reference, and toDays truncates toward zero, so a start
        // less than 24 hours either side of it reads as today.
        val todayCal = Calendar.getInstance()
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 1
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        val diffInMillis: Long = startDate - todayCal.timeInMillis
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)
        val countDown = if (diffInDays == 0L)
            context.getString(R.string.calendar_cell_details_today)
        else {
            // A start 50 hours after the reference gives 2, passed to days_to_go; 30 hours gives
            // 1, the tomorrow text.
            if (diffInDays > 0)
                if (diffInDays == 1L) context.getString(R.string.calendar_cell_details_tomorrow)
                else context.getString(R.string.calendar_cell_details_days_to_go, diffInDays)
            else { //compare diff between end date
                // An end 50 hours before the reference gives -2, so days_ago gets 2; an end less
                // than a day before, or any later end, reads as ongoing.
                val diffInEnd = endDate.time - todayCal.timeInMillis
                val diffEndInDays = TimeUnit.MILLISECONDS.toDays(diffInEnd)
                if (diffEndInDays <= -1) {
                    if (diffEndInDays == -1L) context.getString(R.string.calendar_cell_details_yesterday)
                    else context.getString(R.string.calendar_cell_details_days_ago, diffEndInDays * -1)
                }
                else context.getString(R.string.exhibition_details_ongoing)
            }
        }

        Text(
            text = toDate,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp)
                .constrainAs(dateRef, remember(colorRef) { EventDateConstraints(colorRef) }),
            color = colorResource(R.color.text_secondary),
            fontSize = 12.sp
        )
        Text(
            text = event.title,
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                .constrainAs(titleRef, remember(dateRef) { EventTextConstraints(dateRef) }),
            style = LocalTextStyle.current.copy(
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        )
        Text(
            text = countDown,
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(countDownRef, remember(titleRef) { ConstrainBottomLink(titleRef) }),
            color = colorResource(R.color.text_secondary),
            fontSize = 12.sp
        )
    }
    // Re-measure only when the layout helpers have changed.
    if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
}
