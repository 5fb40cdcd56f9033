/*
 * Holds, as one immutable value, everything the details view of a single calendar cell needs: the
 * cell, account settings, localized title texts, countdown, moon phase, festival days, notes with
 * their reminder state, birthdays and events.
 */
package celldetails

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.dialog.DialogText
import model.Birthday
import eventlist.EventUiModel

/**
 * The nullable texts, moon phase and reminder day list may be absent for a cell, while
 * lastNoteSync and hasCalendarPermission are stored exactly as given.
 */
data class CalendarCellDetailsUiData(
    val calendarCellItem: CalendarCellItem,
    val accountSettings: AccountSettings,
    val languageCode: String,
    val titleText: DialogText,
    val hijriHindiTitleText: DialogText?,
    val tamilTitleText: DialogText?,
    val chineseLunarJawaKoreanTitleText: DialogText?,
    val dayOfMonthText: DialogText,
    val countdownText: DialogText,
    val moonPhaseText: String?,
    val festDayItemList: List<FestDayItem>,
    val calendarNotes2: CalendarNotes2,
    val notesText: DialogText?,
    val notesReminderEnabled: Boolean,
    val notesReminderFunctionSupported: Boolean,
    val notesReminderTitleText: DialogText,
    val notesReminderVisible: Boolean,
    val notesReminderTextColourResId: Int,
    val notesReminderInterestedInXDaysIntList: List<Int>?,
    val lastNoteSync: Long,
    val birthdayList: List<Birthday>,
    val eventButtonText: DialogText,
    val eventList: List<EventUiModel>,
    val hasCalendarPermission: Boolean
)
