/*
 * Builds the Compose list of calendar cards, grouped under date headers, and the mappers that turn
 * birthday and event data into the UI models those cards read. CalendarList walks a map from date
 * key to items, emits a DateHeader item for each key and then the key's items, and sends each one
 * through ListItem, which picks a card by item subtype. toBirthdayUiModel and toEventUiModel run
 * before composition, precomputing the dates, age, subtitle and countdown labels that the cards
 * display. Date keys are eight-digit yyyyMMdd strings: toEventUiModel writes them and the header
 * branch of ListItem parses them back, so both sides must keep that pattern.
 */
package eventlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.date.DaysFromToday
import app.date.calendarFromMillis
import app.date.clearTimeOfDay
import app.date.formatCalendarDefault
import app.date.parseCalendar
import app.dialog.DialogText
import app.dialog.DialogText.DynamicString
import app.ui.banner.cardWithImageUrl
import app.ui.banner.cardWithPainter
import app.ui.banner.infoCard
import account.LocaleState
import com.google.android.gms.internal.ads.ji0
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.Cake
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows a Birthday2 as an info card with no body: the title is the stored content, the subtitle is
 * the original birth date in MEDIUM localized style for the given locale, and the footer is the
 * precomputed countdown label. The original month must be 1-based, as LocalDate.of expects, which
 * toBirthdayUiModel ensures by adding 1 to Calendar.MONTH.
 */
@Composable
fun BirthdayCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night_darker_for_night)),
    yunoEventBirthday: Birthday2,
    locale: Locale,
    onClick: () -> Unit,
) {
    infoCard(
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        icon = Icons.Filled.Cake,
        iconColor = colorResource(id = R.color.birthday_color),
        content = null,
        title = DynamicString(yunoEventBirthday.content),
        subtitle = DynamicString(
            LocalDate.of(
                yunoEventBirthday.originalYear,
                yunoEventBirthday.originalMonth,
                yunoEventBirthday.originalDay
            ).format(
                DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.MEDIUM)
                    .withLocale(locale)
            )
        ),
        footer = yunoEventBirthday.label
    )
}

/**
 * Passes one CalendarListItem to the card composable for its subtype; each of the five branches
 * shown forwards the same modifier and onClick.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    yunoEvent: CalendarListItem,
    locale: Locale,
    context: Context,
    onClick: () -> Unit,
) {
    when (yunoEvent) {
        is CalendarListItem.Festival -> FestivalCard(
            modifier = modifier, festDayItem = yunoEvent.festDay, onClick = onClick
        )

        is CalendarListItem.Event -> EventCard(
            modifier = modifier, yunoEventEvent = yunoEvent.event, context = context, locale = locale, onClick = onClick
        )

        is CalendarListItem.Note -> NoteCard(
            modifier = modifier, note = yunoEvent.note, context = context, onClick = onClick
        )

        is CalendarListItem.Birthday -> BirthdayCard(
            modifier = modifier, yunoEventBirthday = yunoEvent.birthday, locale = locale, onClick = onClick
        )

        is CalendarListItem.DateHeader -> {
            // The header key must be eight digits in yyyyMMdd form, otherwise LocalDate.parse
            // throws DateTimeParseException. The label is formatted in FULL style using
            // LocaleState.currentLocale, or the system default when that is null, rather than the
            // locale parameter.
            DateHeader(
                modifier = modifier,
                labelText = DynamicString(
                    LocalDate.parse(yunoEvent.key, DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))
                        .format(
                            DateTimeFormatter
                                .ofLocalizedDate(FormatStyle.FULL)
                                .withLocale(
                                    LocaleState.currentLocale ?: Locale.getDefault()
                                )
                        )
                ),
                onClick = onClick
            )
        }
    }
}

/**
 * The Spacer is emitted before the Text, so the parent Column places an 8dp gap above each header;
 * only the Text receives the caller's modifier and the click handler.
 */
@Composable
fun DateHeader(modifier: Modifier, labelText: DialogText, onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = labelText.resolve(),
        modifier = modifier.clickable {
            onClick()
        },
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * The footer is computed during composition by comparing the note's calendar with today, so the
 * label only updates when this card recomposes.
 */
@Composable
fun NoteCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night_darker_for_night)),
    note: CalendarNotes2,
    context: Context,
    onClick: () -> Unit,
) {
    infoCard(
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        icon = Icons.AutoMirrored.Filled.Notes,
        iconColor = MaterialTheme.colorScheme.primary,
        content = null,
        title = DynamicString(note.notes),
        subtitle = null,
        footer = DynamicString(note.calendar.let { calendar ->
            clearTimeOfDay(calendar)
            // Both ends are set to midnight first, so the time of day cannot push a note into a
            // different label.
            val target = calendar.timeInMillis
            val current = Calendar.getInstance().apply { clearTimeOfDay(this) }.timeInMillis
            // The difference is rounded to the nearest whole day, so a 23- or 25-hour day still
            // counts as one. A note three days ahead gives 3 ("days to go", 3); one
            // two days back gives -2, shown as "days ago" with 2.
            val dayDiff = Math.round((target - current).toDouble() / TimeUnit.DAYS.toMillis(1))

            // Only an exact 0 gives "today" and only 1 and -1 give tomorrow and yesterday. Other
            // positive values pass the count to "days to go", and values below -1 are negated so
            // "days ago" always receives a positive count.
            when {
                dayDiff == 0L -> context.getString(R.string.calendar_cell_details_today)
                dayDiff > 0L -> if (dayDiff == 1L) context.getString(R.string.calendar_cell_details_tomorrow)
                else context.getString(R.string.calendar_cell_details_days_to_go, dayDiff)

                dayDiff == -1L -> context.getString(R.string.calendar_cell_details_yesterday)
                else -> context.getString(R.string.calendar_cell_details_days_ago, dayDiff * -1)
            }
        })
    )
}

/**
 * Uses the remote image when imageUrl has any non-whitespace character, otherwise loads the
 * drawable imageResId, so imageResId must be a valid drawable whenever the URL is blank or
 * whitespace. Both branches forward the same title, description, countdown and click handler.
 */
@Composable
fun FestivalCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night_darker_for_night)),
    festDayItem: FestDayItem,
    onClick: () -> Unit
) {
    if (festDayItem.imageUrl.isNotBlank()) {
        cardWithImageUrl(
            modifier = modifier,
            colors = colors,
            onClick = onClick,
            onImageClick = onClick,
            content = null,
            title = festDayItem.title,
            description = festDayItem.description,
            imageUrl = festDayItem.imageUrl,
            countDown = festDayItem.countDown
        )
    } else {
        cardWithPainter(
            modifier = modifier,
            colors = colors,
            onClick = onClick,
            onImageClick = onClick,
            content = null,
            title = festDayItem.title,
            description = festDayItem.description,
            painter = painterResource(festDayItem.imageResId),
            countDown = festDayItem.countDown
        )
    }
}

/**
 * The icon tint comes from the event's colour int, with 0 treated as having no colour and mapped
 * to colorAccent. The subtitle is the one built by toEventUiModel, and the footer counts days to
 * the display start.
 */
@Composable
fun EventCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night_darker_for_night)),
    yunoEventEvent: EventUiModel,
    locale: Locale,
    context: Context,
    onClick: () -> Unit
) {
    infoCard(
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        icon = ji0.b(),
        iconColor = if (yunoEventEvent.event.color != 0)
            Color(yunoEventEvent.event.color)
        else
            colorResource(id = R.color.colorAccent),
        content = null,
        title = DynamicString(yunoEventEvent.event.title),
        subtitle = yunoEventEvent.subtitle,
        footer = DaysFromToday(calendarFromMillis(yunoEventEvent.event.startDateForDisplay))
    )
}

/**
 * Turns a stored birthday into the UI model. The birth year, month and day are read before the
 * calendar is moved into currentYear, because set(YEAR) overwrites the original year. If dateKey
 * cannot be parsed, the current moment is used instead, so the card shows today's date.
 */
fun Birthday.toBirthdayUiModel(
    context: Context,
    currentYear: Int
): Birthday2 {
    val dobCalendar = parseCalendar(dateKey) ?: Calendar.getInstance()

    val birthYear = dobCalendar.get(Calendar.YEAR)
    val birthMonth = dobCalendar.get(Calendar.MONTH) + 1
    val birthDay = dobCalendar.get(Calendar.DAY_OF_MONTH)

    // From here on, dobCalendar holds this year's occurrence, which supplies the transposed
    // fields, the age end point and the countdown label.
    dobCalendar.set(Calendar.YEAR, currentYear)
    val content = content

    return Birthday2(
        content = content,
        originalYear = birthYear,
        originalMonth = birthMonth,
        originalDay = birthDay,
        transposedYear = dobCalendar.get(Calendar.YEAR),
        transposedMonth = dobCalendar.get(Calendar.MONTH) + 1,
        transposedDay = dobCalendar.get(Calendar.DAY_OF_MONTH),
        age = run {
            // The age is the number of whole years between the birth date and its occurrence in
            // currentYear. It is the age reached on that birthday, not the age today. For example,
            // a birth year Y with currentYear Y+35 gives 35.
            val years = java.time.Period
                .between(
                    LocalDate.of(birthYear, birthMonth, birthDay),
                    LocalDate.of(
                        dobCalendar.get(Calendar.YEAR),
                        dobCalendar.get(Calendar.MONTH) + 1,
                        dobCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                )
                .years

            // A count above 1 uses the plural resource, and any other count uses the singular one;
            // both receive the count as the format argument.
            if (years > 1)
                DialogText.ResourceString(R.string.birthday_years_old, years)
            else
                DialogText.ResourceString(R.string.birthday_year_old, years)
        },
        label = DaysFromToday(dobCalendar)
    )
}

/**
 * Iterates the map in its own iteration order, so the caller decides the order of dates and of the
 * items under each date. Every key produces a header even when its list is empty, and an empty map
 * renders an empty Column.
 */
@Composable
fun CalendarList(
    map: Map<String, List<CalendarListItem>>,
    locale: Locale,
    context: Context,
    onClick: (CalendarListItem) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        map.forEach { (dateKey, items) ->
            val header = CalendarListItem.DateHeader(dateKey)
            // The header object is built once per key, so its click callback reports that same
            // instance to onClick.
            ListItem(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp).fillMaxWidth().wrapContentHeight(),
                locale = locale,
                context = context,
                yunoEvent = header,
                onClick = { onClick(header) }
            )
            // The trailing lambda is ListItem's onClick, which reports the tapped item itself.
            items.forEach { item ->
                ListItem(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp).fillMaxWidth().wrapContentHeight(),
                    yunoEvent = item,
                    locale = locale,
                    context = context,
                ) {
                    onClick(item)
                }
            }
        }
    }
}

/**
 * Builds the event's date key and subtitle. A same-day event shows "all day" or a start-to-end
 * time range taken from the display fields. A multi-day event shows a date range, with times for
 * timed events, taken from the raw start and end.
 */
fun NcCalendarEvent.toEventUiModel(
    context: Context
): EventUiModel {
    val eventDateKey = calendarFromMillis(this.startDateForDisplay)
        .formatCalendarDefault("yyyyMMdd")
    val startDate = Date(this.startDateForDisplay)
    val endDate = Date(this.endDateForDisplay)
    val dtStartCalendar = calendarFromMillis(this.startDate)
    val dtEndCalendar = calendarFromMillis(this.endDate)

    // Both day of year and year are compared, because the same day-of-year number recurs every
    // year.
    val subtitle = if (dtEndCalendar.get(Calendar.DAY_OF_YEAR) == dtStartCalendar
            .get(Calendar.DAY_OF_YEAR) && dtEndCalendar.get(Calendar.YEAR) == dtStartCalendar.get(Calendar.YEAR)
    ) {
        // Only an allDay value of exactly 1 counts as all-day; any other value is formatted as a
        // timed event.
        if (this.allDay == 1) DialogText.ResourceString(R.string.allDay)
        else {
            val locale = Locale.getDefault()
            // For example, a timed event within one day might show "9:00 AM - 10:30 AM", using the
            // 12-hour pattern in the default locale.
            val dateFormat = SimpleDateFormat("h:mm a", locale)
            DialogText.DynamicString(
                "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
            )
        }

    } else {
        // A multi-day all-day event uses a date-only pattern, and a multi-day timed event adds the
        // time of day.
        val dateFormat = if (this.allDay == 1) {
            // An all-day event lasting exactly one day only shows the all-day label
            if (this.endDate - this.startDate == TimeUnit.DAYS.toMillis(1)) {
                // This return builds the same shape as the final return, with the all-day resource
                // as the subtitle.
                return EventUiModel(
                    dateKey = eventDateKey,
                    event = this,
                    subtitle = DialogText.ResourceString(R.string.allDay)
                )
            } else SimpleDateFormat("MMM d", Locale.getDefault())
        } else {
            SimpleDateFormat("MMM d, h:mm a", Locale.getDefault())
        }

        val startDateString = dateFormat.format(Date(this.startDate))
        // Taking one day off treats the stored end as the midnight after the last day, so an
        // all-day event covering three days shows the third day as its end rather than the
        // following day.
        val endDateString = if (this.allDay == 1) {
            // For all-day events, subtract 1 day from end date for display
            dateFormat.format(Date(this.endDate - TimeUnit.DAYS.toMillis(1)))
        } else {
            dateFormat.format(Date(this.endDate))
        }
        DialogText.DynamicString("$startDateString - $endDateString")
    }

    // The date key always comes from the display start, so the event is listed under the header
    // for the day it is shown on.
    return EventUiModel(
        dateKey = eventDateKey,
        event = this,
        subtitle = subtitle
    )
}
