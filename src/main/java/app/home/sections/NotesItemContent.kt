/*
 * Renders one calendar note in a constraint layout, with an alarm icon beside a formatted date and
 * the note text and a countdown stacked below. The icon's image and tint come from the note's
 * reminder flags and from whether its date falls after the latest possible reminder time.
 */
package app.home.sections

import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmOff
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.date.formatCalendar
import java.util.Locale

@Composable
fun NotesItemContent(
    modifier : Modifier,
    calendarNotes2 : CalendarNotes2,
    locale : Locale
) {
    ConstraintLayout(modifier = modifier) {
        val (reminderIconRef, dateRef, notesRef, countdownRef) = createRefs()

        // Centers the icon vertically on the date line and pins it to the layout's start edge.
        val reminderIconModifier = Modifier.constrainAs(reminderIconRef) {
            top.linkTo(dateRef.top)
            bottom.linkTo(dateRef.bottom)
            start.linkTo(parent.start)
        }
        // The active icon is shown only while a reminder is set and can still fire
        val enableReminder = calendarNotes2.isReminderEnabled && calendarNotes2.isReminderFunctionSupported &&
            calendarNotes2.calendar.after(calendarNotes2.latestReminderPossible)
        // The tint ignores isReminderEnabled. A supported reminder that is switched off but still
        // after latestReminderPossible shows AlarmOff in the primary color, while a date at or
        // before that point shows AlarmOff in gray.
        Icon(
            imageVector = if (enableReminder) Icons.Filled.AlarmOn else Icons.Filled.AlarmOff,
            contentDescription = null,
            modifier = reminderIconModifier,
            tint = if (calendarNotes2.isReminderFunctionSupported &&
                calendarNotes2.calendar.after(calendarNotes2.latestReminderPossible)
            ) {
                MaterialTheme.colors.primary
            } else {
                Color.Gray
            }
        )

        // The date sits at the top, to the right of the icon, and is formatted with the given
        // locale and the pattern from the string resources.
        Text(
            modifier = Modifier.constrainAs(dateRef) {
                top.linkTo(parent.top)
                start.linkTo(reminderIconRef.end)
            },
            text = calendarNotes2.calendar.formatCalendar(
                stringResource(id = R.string.holiday_list_item_date_format_pattern),
                locale
            ),
            color = colorResource(id = R.color.text_secondary),
            fontSize = 12.sp
        )

        // The notes and the countdown each hang below the line above them and share the date's
        // start edge, so all the text lines up past the icon.
        Text(
            modifier = Modifier.constrainAs(notesRef) {
                top.linkTo(dateRef.bottom)
                start.linkTo(dateRef.start)
            },
            text = calendarNotes2.notes,
            style = LocalTextStyle.current.copy(
                color = colorResource(id = R.color.text_primary),
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        )

        Text(
            modifier = Modifier.constrainAs(countdownRef) {
                top.linkTo(notesRef.bottom)
                start.linkTo(notesRef.start)
            },
            text = calendarNotes2.getCountdownText(LocalContext.current),
            fontSize = 12.sp,
            color = colorResource(id = R.color.text_secondary)
        )
    }
}
