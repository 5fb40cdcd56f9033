/*
 * Draws one day's details sheet purely from its parameters: it keeps no state of its own besides
 * the scroll position, and every action is passed out through a callback. The caller supplies the
 * resolved texts, the note and its reminder settings, the lists, and the yi/ji LoadResult. The
 * sheet turns them into a scrolling column of labels, festivals, the note block, birthdays,
 * events, the yi/ji area and the almanac and flight buttons. showChinese is worked out once and
 * gates both the combined lunar label and the yi/ji area.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import celldetails.BirthdayCard
import celldetails.EventCard
import celldetails.FestDayCard
import com.google.android.gms.internal.ads.j90
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.dialog.DialogText
import eventlist.EventUiModel
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import model.Birthday

/**
 * One day's details: its labels (date, other calendars, moon phase, count-down), festivals, the
 * day's note with its reminder switch, birthdays, device events (or the calendar permission
 * request), and the Chinese almanac's yi/ji lists with the almanac and flight buttons.
 * [countryFlavor] and [targetAudienceFlavor] hide the Chinese lines in the Thai general edition,
 * as the month title does.
 */
@Composable
fun CalendarCellDetailsContent(
    item: CalendarCellItem,
    accountSettings: AccountSettings,
    language: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    titleText: DialogText,
    hijriHindiTitleText: DialogText?,
    tamilTitleText: DialogText?,
    chineseLunarJawaKoreanTitleText: DialogText?,
    dayOfMonthText: DialogText,
    countdownText: DialogText,
    moonPhaseText: String?,
    festDayItemList: List<FestDayItem>,
    onFestDayClick: (FestDayItem) -> Unit,
    onFestDayImageClick: (FestDayItem) -> Unit,
    calendarNotes: CalendarNotes2,
    notesText: DialogText?,
    onNotesClick: (CalendarNotes2) -> Unit,
    notesReminderEnabled: Boolean,
    notesReminderFunctionSupported: Boolean,
    notesReminderTitleText: DialogText,
    notesReminderVisible: Boolean,
    notesReminderTextColourResId: Int,
    notesReminderInterestedInXDays: List<Int>?,
    lastNoteSync: Long,
    onNotesReminderToggle: (CalendarNotes2, Boolean) -> Unit,
    onNotesReminderSettingsClick: () -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
    birthdayList: List<Birthday>,
    onBirthdayClick: (Birthday) -> Unit,
    eventButtonText: DialogText,
    eventList: List<EventUiModel>,
    onEventClick: (EventUiModel) -> Unit,
    onAlmanacClick: (String) -> Unit,
    tongShengUiState: LoadResult,
    onShowTongShengClick: (CalendarCellItem) -> Unit,
    onFindFlightClick: (String) -> Unit,
    hasCalendarPermission: Boolean,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both flavor tests are substring matches. "thailand" with "general" hides the Chinese parts;
    // "thailand" with any other audience shows them when the setting is on.
    val showChinese = accountSettings.enableCalendarChineseDateLabel &&
        !(countryFlavor.contains("thailand") && targetAudienceFlavor.contains("general"))
    // The whole sheet scrolls as one column.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Labels: the day of month beside the date title and the other calendars' dates.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = dayOfMonthText.resolveCompose(), style = MaterialTheme.typography.displaySmall)
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(text = titleText.resolveCompose(), style = MaterialTheme.typography.titleMedium)
                // The Chinese, Jawa and Korean dates share one text, so hiding it for showChinese
                // hides the Jawa and Korean dates too.
                listOfNotNull(hijriHindiTitleText, tamilTitleText, chineseLunarJawaKoreanTitleText.takeIf { showChinese })
                    .forEach { Text(text = it.resolveCompose(), style = MaterialTheme.typography.bodySmall) }
                // A null or blank moon phase adds no line.
                moonPhaseText?.takeIf { it.isNotBlank() }?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                Text(text = countdownText.resolveCompose(), style = MaterialTheme.typography.labelMedium)
            }
            IconButton(onClick = onDismiss, content = closeButtonContent)
        }

        // Festivals appear in list order, each with its text and image callbacks.
        festDayItemList.forEach { FestDayCard(it, onFestDayClick, onFestDayImageClick) }

        // The day's note; its reminder switch only where the note can have a reminder.
        notesText?.let { text ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The whole note block, including reminder and last sync, appears only when
                // notesText is non-null. Tapping the text opens the note.
                Text(
                    text = text.resolveCompose(),
                    modifier = Modifier.weight(1f).clickable { onNotesClick(calendarNotes) },
                    style = MaterialTheme.typography.bodyMedium
                )
                IconButton(onClick = { onDeleteNotesClick(calendarNotes) }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
            // When notesReminderVisible is false the reminder row is hidden. Otherwise the switch
            // is shown but disabled where the note cannot have a reminder.
            if (notesReminderVisible) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f).clickable(onClick = onNotesReminderSettingsClick)) {
                        Text(
                            text = notesReminderTitleText.resolveCompose(),
                            color = colorResource(notesReminderTextColourResId),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // A null or empty list omits the days line.
                        notesReminderInterestedInXDays?.takeIf { it.isNotEmpty() }?.let { days ->
                            // Each day count by its label ("On the day", "1 day before"...), paired by position with the stored values.
                            val labels = stringArrayResource(R.array.pref_reminder_array_days_to_remind)
                            val values = stringArrayResource(R.array.pref_reminder_array_days_to_remind_values)
                            // With values ["0","1"] and labels ["On the day","1 day before"], day
                            // 1 is found at index 1 and shown as "1 day before". A day missing
                            // from values gives index -1, and getOrElse falls back to the number
                            // itself.
                            Text(
                                text = stringResource(R.string.pref_reminder_days_to_remind_notes) + ": " + days.joinToString(", ") { labels.getOrElse(values.indexOf(it.toString())) { _ -> it.toString() } },
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // The new checked value goes out with the note. The switch itself shows
                    // notesReminderEnabled until the caller passes a new value.
                    Switch(
                        checked = notesReminderEnabled,
                        enabled = notesReminderFunctionSupported,
                        onCheckedChange = { onNotesReminderToggle(calendarNotes, it) }
                    )
                }
            }
            // Zero or less means no sync time, so the line is hidden. Otherwise the time is
            // formatted as a medium date and short time in the language's locale.
            if (lastNoteSync > 0L) {
                Text(
                    text = stringResource(
                        R.string.data_last_sync,
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.forLanguageTag(language))
                            .format(Date(lastNoteSync))
                    ),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // Birthdays appear in list order, each opening through onBirthdayClick.
        birthdayList.forEach { BirthdayCard(it, onBirthdayClick) }

        // Device events need the calendar permission; without it the button asks for it.
        eventList.forEach { EventCard(it, onEventClick) }
        OutlinedButton(
            onClick = CellItemChoiceLambda(hasCalendarPermission, onAddCalendarEventClick, item, onRequestCalendarPermissionClick),
            content = calendarCellButtonContent(eventButtonText)
        )

        // The Chinese almanac: yi (suitable) and ji (avoid) lists of the day, loaded on request.
        if (showChinese) {
            // Idle shows the load button, Loading a progress bar, and Error the message. Success
            // shows the first list (yi) in the primary colour and the second (ji) in the error
            // colour, with words joined by spaces.
            when (tongShengUiState) {
                LoadResult.IdleState -> OutlinedButton(onClick = { onShowTongShengClick(item) }, content = showTongShengButtonContent)
                LoadResult.LoadingState -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                is LoadResult.Error -> Text(text = tongShengUiState.message.resolveCompose(), color = MaterialTheme.colorScheme.error)
                is LoadResult.Success -> {
                    Text(text = tongShengUiState.data.first.joinToString(" "), color = MaterialTheme.colorScheme.primary)
                    Text(text = tongShengUiState.data.second.joinToString(" "), color = MaterialTheme.colorScheme.error)
                }
            }
        }
        // The almanac and flight buttons appear whatever showChinese is.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = CellItemTextLambda(onAlmanacClick, item), content = almanacButtonContent)
            OutlinedButton(onClick = { onFindFlightClick(j90.h(item)) }, content = findFlightButtonContent)
        }
    }
}
