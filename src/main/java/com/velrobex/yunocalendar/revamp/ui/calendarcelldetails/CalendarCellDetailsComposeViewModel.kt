/*
 * Supplies the day-details sheet with two streams. observeDayDetails merges DataManager's day,
 * event, permission and region flows with a local refresh counter, and rebuilds the whole
 * CalendarCellDetailsUiData on each change. The yi/ji lists load separately, on request, into
 * tongShengUiState through one cancellable job. A reminder toggle writes the change, then bumps
 * the counter so the day is read again.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import app.base.ui.BaseAdsView
import app.calendar.datamanager.DataManager
import celldetails.updateNotesReminderEnabled
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.date.DaysFromToday
import app.date.parseCalendar
import app.dialog.DialogText
import celldetails.CalendarCellDetailsUiData
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import errors.toDialogText
import eventlist.toBirthdayUiModel
import eventlist.toEventUiModel
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Day details of one calendar cell: the yi/ji (tong sheng) lists of the day, loaded on request,
 * and the reminder switch of the day's notes.
 */
class CalendarCellDetailsComposeViewModel(
    dataManager: DataManager,
) : BaseAdsComposeViewModel<BaseAdsView>(dataManager) {

    /**
     * Public property over the constructor parameter. observeDayDetails and dayDetails read all
     * their data through it.
     */
    val appDataManager: DataManager = dataManager

    /**
     * Starts at IdleState, follows whatever the collector emits, and returns to IdleState on
     * clearTongSheng.
     */
    private val _tongShengUiState = MutableStateFlow<LoadResult>(LoadResult.IdleState)
    val tongShengUiState: StateFlow<LoadResult> = _tongShengUiState.asStateFlow()

    private var tongShengJob: Job? = null

    /** Loads the yi/ji lists of [calendar]'s day in [language]; a newer request replaces an older one. */
    fun onShowTongShengClick(calendar: Calendar, language: String, context: Context) {
        // The old job is cancelled first so a slower earlier load cannot overwrite a newer one's
        // results.
        tongShengJob?.cancel()
        tongShengJob = viewModelScope.launch {
            // TongShengUiStateCollector emits into this cold flow's collector. Each emission
            // replaces the exposed state in order.
            flow { TongShengUiStateCollector(this@CalendarCellDetailsComposeViewModel, calendar, language, context).collect(this) }
                .collect { _tongShengUiState.value = it }
        }
    }

    /**
     * Cancelling before the reset keeps a running load from setting a value after the state is
     * back to idle.
     */
    fun clearTongSheng() {
        tongShengJob?.cancel()
        _tongShengUiState.value = LoadResult.IdleState
    }

    fun onNotesReminderToggle(calendarNotes: CalendarNotes2, enabled: Boolean) {
        // The bump comes only after the update returns, so the reread sees the new reminder state.
        // The counter's value itself is ignored by combine's lambda.
        viewModelScope.launch { updateNotesReminderEnabled(calendarNotes, enabled); dayRefresh.value++ }
    }

    /** Bumped after a change made from the sheet (the reminder switch), so the day is read again. */
    private val dayRefresh = MutableStateFlow(0)

    /**
     * The details of the day [dateKey] (yyyyMMdd): its cell's labels and festivals, its note with
     * the reminder state, its birthdays and device events; read again whenever the cell, the
     * events, the calendar permission, the regions or the note change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeDayDetails(dateKey: String, context: Context): Flow<CellDetailsState> {
        // A key that does not parse yields a single Error, without touching the data manager.
        val calendar = dateKey.parseCalendar()
            ?: return flowOf(CellDetailsState.Error(DialogText.ResourceString(R.string.error_occurred)))
        // combine emits only after each of the five sources has emitted once. After that, any
        // emission rebuilds the details.
        return combine(
            appDataManager.observeDay(calendar), appDataManager.observeEvents(),
            appDataManager.observeCalendarPermissionGranted(), appDataManager.observeRegions(), dayRefresh
        ) { cell, events, permission, regions, _ -> DayInputs(cell as? CalCell, events, permission == true, regions) }
            .mapLatest<DayInputs, CellDetailsState> { CellDetailsState.Success(dayDetails(calendar, dateKey, it, context)) }
            .onStart { emit(CellDetailsState.Loading) }
            .catch { emit(CellDetailsState.Error(it.toDialogText())) }
    }

    private class DayInputs(val cell: CalCell?, val events: List<NcCalendarEvent>, val hasPermission: Boolean, val regions: List<Region>)

    private suspend fun dayDetails(calendar: Calendar, dateKey: String, inputs: DayInputs, context: Context): CalendarCellDetailsUiData {
        val settings = appDataManager.getCalendarSettings()
        val language = appDataManager.getLanguageCode()
        val locale = Locale.forLanguageTag(language)
        /**
         * Calendar months are zero-based, hence the +1: MONTH 0 gives month 1.
         */
        val cell = inputs.cell ?: CalCell(
            year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH) + 1,
            day = calendar.get(Calendar.DAY_OF_MONTH), dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        )
        val note = appDataManager.getNote(calendar)
        val reminders = appDataManager.getReminderSettings()
        val birthdays = appDataManager.getBirthdaysOn(calendar)
        /**
         * Every event is mapped, then only those whose dateKey equals this day's key are kept.
         */
        val events = inputs.events.map { it.toEventUiModel(context) }.filter { it.dateKey == dateKey }
        // The other calendars' dates, each only where the settings show its label.
        val hijriHindi = cell.hijriDate?.displayText?.takeIf { settings.enableCalendarHijriDateLabel == true }
            ?: cell.hindiDate?.displayText?.takeIf { settings.enableHindiDateLabel == true }
        val tamil = cell.tamilDate?.displayText?.takeIf { settings.enableTamilDateLabel == true }
        /**
         * The Hijri date above is used when present and enabled, otherwise Hindi; a setting that
         * is null counts as off. Here the Chinese lunar date has no setting check, while Jawa and
         * Korean need theirs. Blank parts are dropped and the rest joined by two spaces, so "A"
         * and "B" give "A  B". An empty result becomes a null title.
         */
        val chineseJawaKorean = listOfNotNull(
            cell.chineseLunarDate?.displayText,
            cell.jawaDate?.displayText?.takeIf { settings.enableCalendarJawaDateLabel == true },
            cell.koreanLunarDate?.displayText?.takeIf { settings.enableKoreanDateLabel == true }
        ).filter { it.isNotBlank() }.joinToString("  ")
        /**
         * The countdown gets a clone, so DaysFromToday has its own Calendar. Reminder day values
         * that are not numbers are dropped and the rest sorted: ["7","1","x"] becomes [1, 7].
         * Festivals not marked visible are left out.
         */
        return CalendarCellDetailsUiData(
            calendarCellItem = CalendarCellItem(cell, birthdays, calendarEventList = events.map { it.event }),
            accountSettings = settings,
            languageCode = language,
            titleText = DialogText.DynamicString(DateFormat.getDateInstance(DateFormat.FULL, locale).format(calendar.time)),
            hijriHindiTitleText = hijriHindi?.let { DialogText.DynamicString(it) },
            tamilTitleText = tamil?.let { DialogText.DynamicString(it) },
            chineseLunarJawaKoreanTitleText = chineseJawaKorean.takeIf { it.isNotEmpty() }?.let { DialogText.DynamicString(it) },
            dayOfMonthText = DialogText.DynamicString(cell.day.toString()),
            countdownText = DaysFromToday(calendar.clone() as Calendar),
            moonPhaseText = null,
            festDayItemList = cell.festDays.orEmpty().filter { it.isVisible }.map { it.toFestDayItem(context, language, locale, inputs.regions) },
            calendarNotes2 = note,
            notesText = note.notes.takeIf { it.isNotBlank() }?.let { DialogText.DynamicString(it) },
            notesReminderEnabled = note.isReminderEnabled,
            notesReminderFunctionSupported = note.isReminderFunctionSupported,
            notesReminderTitleText = DialogText.ResourceString(R.string.reminder_settings_title),
            notesReminderVisible = reminders.reminderEnabled,
            notesReminderTextColourResId = R.color.notes_color,
            notesReminderInterestedInXDaysIntList = reminders.reminderDaysToRemindNotes.mapNotNull { it.toIntOrNull() }.sorted(),
            lastNoteSync = appDataManager.getLastSyncTime(),
            birthdayList = birthdays.map { it.toBirthdayUiModel(context, calendar.get(Calendar.YEAR)) },
            eventButtonText = DialogText.ResourceString(R.string.calendar_events),
            eventList = events,
            hasCalendarPermission = inputs.hasPermission
        )
    }
}
