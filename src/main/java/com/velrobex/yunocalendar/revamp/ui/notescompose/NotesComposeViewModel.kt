/*
 * Backs a notes screen with eagerly started StateFlows: the list of note years, each year's notes
 * grouped by month for a pager, search results, reminder status, the year tab row and the add/edit
 * dialog. Data flows from init, which fills the year list, into pagerData. pagerData watches a
 * year's notes only after that year's flag in editedNoteDatesAllYearsMap has been set by
 * onLaunchedEffectReady or onPageScrolledTo. contentUiState then joins pagerData with the selected
 * year, search mode, filter and reminder settings. The dialog counts as open while dialogNotes is
 * non-null, and editingNote decides whether OK updates an existing note or adds text through
 * editNote.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import app.util3.Utils
import com.google.android.gms.internal.ads.plus
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.calendar.datamanager.DataManager
import app.date.calendarFromLocalDate
import app.date.formatCalendarDefault
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.date.toLocalDate2
import app.dialog.DialogText
import java.time.format.FormatStyle
import app.binding.ScreenNavigator
import notes.compose.AddEditNotesDialogUiData
import notesui.NotesUiData
import notes.compose.ScrollableTabRowUiData
import tuples.Tuple2
import tuples.Tuple3
import tuples.Tuple4
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale

/**
 * The saved state is read only once, for the "year" and "date" keys. Every view call is null-safe,
 * so it is skipped when no view is attached.
 */
class NotesComposeViewModel(savedStateHandle: SavedStateHandle,
                            val navControllerNavigator: ScreenNavigator,
                            dataManager: DataManager
) : BaseAdsComposeViewModel<Main2View>(dataManager){

    /**
     * Stays empty until init fills it. A year's position in this list is both its tab index and
     * its pager page.
     */
    private val _availableRecentlyEditedYears: MutableStateFlow<List<Int>> = MutableStateFlow(listOf())
    val availableRecentlyEditedYears: StateFlow<List<Int>> = _availableRecentlyEditedYears.asStateFlow()

    /**
     * Holds the years the calendar itself offers. onNoteClick uses it to choose between navigating
     * and showing a dialog.
     */
    private val _availableAllYears: MutableStateFlow<List<Int>> = MutableStateFlow(listOf())
    val availableAllYears: StateFlow<List<Int>> = _availableAllYears.asStateFlow()

    /**
     * Holds one readiness flag per year. The flags are replaced with fresh false ones each time
     * the year list emits, so every page must report ready again.
     */
    val editedNoteDatesAllYearsMap: HashMap<Int, MutableStateFlow<Boolean>> = hashMapOf()

    init {
        viewModelScope.launch {
            _availableAllYears.update { Utils.getAllAvailableYears(dataManager.applicationContext) }
            // Years from the minimum supported notes year up to the last available year, cached in Utils
            _availableRecentlyEditedYears.update {
                val context = dataManager.applicationContext
                var year = context.resources.getInteger(R.integer.notes_minimum_supported_year)
                // The list is shared through Utils, so it is built only while it is null and
                // reused afterwards.
                if (Utils.allAvailableYearsForNotes == null) {
                    Utils.allAvailableYearsForNotes = ArrayList()
                    val allYears = Utils.getAllAvailableYears(context)
                    // When no years are available, the shared list stays non-null and empty, so
                    // later reads also get an empty list.
                    if (allYears.isEmpty()) {
                        ArrayList<Int>()
                    } else {
                        // The range runs from the minimum year up to the last available year. For
                        // example, a minimum of 2020 and a last year of 2026 give [2020, …, 2026].
                        // A minimum above the last year adds nothing.
                        val lastYear = allYears[allYears.size - 1]
                        while (year <= lastYear) {
                            Utils.allAvailableYearsForNotes.add(year)
                            year++
                        }
                        Utils.allAvailableYearsForNotes
                    }
                } else {
                    Utils.allAvailableYearsForNotes
                }
            }
        }
    }

    /**
     * A missing or non-numeric "year" falls back to the current year. For example, "2024" gives
     * 2024 and "abc" gives this year.
     */
    private val _selectedYear = MutableStateFlow<Int>(
        savedStateHandle.get<String?>("year")?.toIntOrNull()
            ?: Calendar.getInstance()[Calendar.YEAR]
    )
    val selectedYear: StateFlow<Int> = _selectedYear.asStateFlow()

    /**
     * Holds a "yyyyMMdd" key taken from the saved state, or today's date. editNote overwrites it
     * with the dialog's day.
     */
    private val _selectedDate = MutableStateFlow(savedStateHandle.get<String>("date")
        ?: formatCalendarDefault(Calendar.getInstance(), "yyyyMMdd"))
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    private val _currentFilter = MutableStateFlow<String>("")
    val currentFilter: StateFlow<String> = _currentFilter.asStateFlow()

    private val _isSearchMode = MutableStateFlow<Boolean>(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    // Notes of every year grouped by month; a year's notes are only loaded once its page is ready
    val pagerData: StateFlow<List<Pair<LinkedHashMap<String, ArrayList<CalendarNotes2>>, Int>>> =
        availableRecentlyEditedYears.flatMapLatest { years ->
            val yearFlows = ArrayList<Flow<List<CalendarNotes2>?>>()
            // A year stays null, and so shows no notes, until its flag turns true. Then it
            // switches to that year's notes from dataManager.
            years.forEachIndexed { _, year ->
                editedNoteDatesAllYearsMap[year] = MutableStateFlow(false)
                val isPageReady = editedNoteDatesAllYearsMap[year]
                yearFlows.add(
                    isPageReady?.flatMapLatest { ready ->
                        if (ready) dataManager.observeNotesForYear(year) else flowOf(null)
                    } ?: flowOf(null)
                )
            }
            // combine keeps the order of yearFlows, so each result is paired with years[index]. A
            // null result is grouped as an empty list.
            combine(yearFlows) { yearNotes ->
                yearNotes.mapIndexed { index, notes ->
                    getNotesGroupedByMonthWithFilter(false, notes ?: emptyList(), dataManager.getLanguageCode()) to years[index]
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether an account is signed in (a profile with a token); signed-out users get the sign-in prompt. */
    private val isSignedIn: StateFlow<Boolean> = dataManager.observeUserProfile().map { it.token.isNotBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, dataManager.isLoggedIn())

    /**
     * The outer combine recomputes reminders when sign-in or reminder settings change. Reminders
     * are fetched only if they are enabled and the notification permission value is true;
     * otherwise they are null. The icon uses the secondary colour when there are reminders and the
     * alert colour when they are null or empty.
     */
    val contentUiState: StateFlow<NotesLoadState> = combine(
        isSignedIn,
        dataManager.observeReminderSettings()
    ) { _, reminderSettings ->
        val scheduledReminders =
            if (reminderSettings.reminderEnabled && dataManager.notificationPermissionState().value == true) {
                dataManager.getScheduledReminders()
            } else {
                null
            }
        val reminderIconColor =
            if (scheduledReminders != null && scheduledReminders.isNotEmpty()) R.color.text_secondary
            else R.color.alert_text_color
        // The first element, the refreshing flag, is always false here.
        Tuple3(false, scheduledReminders, reminderIconColor)
    }.flatMapLatest { (isRefreshing, scheduledReminders, reminderIconColor) ->
        combine(
            pagerData,
            availableRecentlyEditedYears,
            selectedYear,
            isSearchMode,
            dataManager.observeNotesLastUpdated()
        ) { pagerDataValue, years, year, searchMode, lastUpdated ->
            Tuple4(pagerDataValue, years.indexOf(year).let { if (it == -1) years.size - 1 else it }, searchMode, lastUpdated)
        }.flatMapLatest { (pagerDataValue, selectedIndex, searchMode, lastUpdated) ->
            if (searchMode) {
                // The selected index is the selected year's position in years, or the last
                // position if it is absent. For example, years [2022, 2023, 2024] with 2030
                // selected give 2. In search mode, each filter change restarts searchNotes, and
                // results are grouped with the year in each header.
                currentFilter.flatMapLatest { filter ->
                    dataManager.searchNotes(filter).mapLatest { searchResults ->
                        Tuple2(isRefreshing, pagerDataValue) + selectedIndex + searchMode + filter +
                            getNotesGroupedByMonthWithFilter(true, searchResults, dataManager.getLanguageCode()) +
                            lastUpdated + scheduledReminders + reminderIconColor
                    }
                }
            } else {
                // Outside search, this emits once, with the filter's current value (not observed)
                // and an empty results map. The + operators build the nine-element tuple
                // destructured below.
                flowOf(
                    Tuple4(isRefreshing, pagerDataValue, selectedIndex, searchMode) + currentFilter.value +
                        LinkedHashMap<String, ArrayList<CalendarNotes2>>() + lastUpdated + scheduledReminders +
                        reminderIconColor
                )
            }
        }
    }.mapLatest { (isRefreshing, pagerDataValue, selectedIndex, searchMode, filter, searchResults, lastUpdated, scheduledReminders, reminderIconColor) ->
        val languageCode = dataManager.getLanguageCode()
        // The sign-in prompt reads isSignedIn's current value each time this maps. It is not a
        // combined input.
        NotesLoadState.Success(
            NotesUiData(
                languageCode,
                pagerDataValue.map { it.first },
                pagerDataValue.map { it.second },
                selectedIndex,
                searchResults,
                filter,
                searchMode,
                isRefreshing,
                lastUpdated,
                scheduledReminders,
                reminderIconColor,
                showSignInPrompt = !isSignedIn.value
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NotesLoadState.Empty)

    /**
     * A plain var that the screen sets. initialized below reads and writes the same value.
     */
    var isFirstTimeHavingHorizontalPager = true

    val topBarUiState: StateFlow<SearchState> = combine(
        currentFilter,
        isSearchMode
    ) { filter, searchMode ->
        SearchState.Success(filter, searchMode)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SearchState.Empty)

    /**
     * Yields Empty while there are no years. Each tab is labelled with its year as a string.
     */
    val tabRowUiState: StateFlow<NotesListState> = combine(
        availableRecentlyEditedYears,
        selectedYear,
        isSearchMode
    ) { years, year, searchMode ->
        if (years.isEmpty()) {
            NotesListState.Empty
        } else {
            dataManager.getLanguageCode()
            // The same fallback as contentUiState applies. For example, years [2023, 2024] with
            // 2025 selected put the tab index at 1.
            var selectedIndex = years.indexOf(year)
            if (selectedIndex == -1) {
                selectedIndex = years.size - 1
            }
            val tabs = years.map { tabYear ->
                dataManager.applicationContext
                tabYear.toString() to tabYear
            }
            NotesListState.Success(ScrollableTabRowUiData(tabs, selectedIndex, searchMode))
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NotesListState.Empty)

    private val _notesToEdit = MutableStateFlow<String?>(null)
    val notesToEdit: StateFlow<String?> = _notesToEdit.asStateFlow()

    /**
     * dialogNotes is null while the dialog is closed and holds the starting text while it is open.
     * selectedLocalDate is the day being edited.
     */
    private val _addEditNotesDialogUiData = MutableStateFlow(AddEditNotesDialogUiData())
    val addEditNotesDialogUiData: StateFlow<AddEditNotesDialogUiData> = _addEditNotesDialogUiData.asStateFlow()

    /**
     * receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvents = Channel<String>()
    val uiEvents = _uiEvents.receiveAsFlow()

    private val _isDateNotSelectedDialogVisible = MutableStateFlow(false)
    val isDateNotSelectedDialogVisible: StateFlow<Boolean> = _isDateNotSelectedDialogVisible.asStateFlow()

    /**
     * Does nothing while no years are loaded. The picker's range starts on January 1 of the first
     * year and ends on December 31 of the last. Because the list is built in ascending order,
     * years [2020, …, 2026] give 2020-01-01 to 2026-12-31. The first day of the week falls back to
     * Sunday.
     */
    fun openMonthPicker(){
        if(availableRecentlyEditedYears.value.isNotEmpty()){
                viewModelScope.launch {
                    val minLocalDate = LocalDate.of(availableRecentlyEditedYears.value[0],1,1)
                    val maxLocalDate = LocalDate.of(availableRecentlyEditedYears.value[availableRecentlyEditedYears.value.size-1],12,31)
                    val locale = dataManager.getPreferredLocale()
                    val firstDayOfWeek = dataManager.getCalendarSettings().calendarFirstDayOfWeek ?: Calendar.SUNDAY
                    view?.showDateRangePicker(
                        locale,
                        firstDayOfWeek,
                        addEditNotesDialogUiData.value.selectedLocalDate,
                        minLocalDate,
                        maxLocalDate
                    ){selectedLocalDate ->
                        _addEditNotesDialogUiData.update { addEditNotesDialogUiData.value.copy(selectedLocalDate = selectedLocalDate) }
                        // Selecting the picked year moves the tabs and pager to it. This happens
                        // only when it differs from the current year.
                        viewModelScope.launch {
                            if(addEditNotesDialogUiData.value.selectedLocalDate.year != _selectedYear.value){
                                val sampleDate = addEditNotesDialogUiData.value.selectedLocalDate
                                _selectedYear.value = sampleDate.year
                            }
                        }
                    }
                }
        }
    }

    /**
     * Adds text to the dialog's day. If the day already holds the same text, nothing is written.
     * If it holds other text, both are merged. If it is empty, a new note is created.
     */
    fun editNote(notes: String){
        view?.hideKeyboard()
        view?.showLoading()
        // Updates synchronously, before the coroutine starts. For example, 2024-03-15 becomes
        // "20240315".
        _selectedDate.update {
            addEditNotesDialogUiData.value.selectedLocalDate
                .format(
                    DateTimeFormatter.ofPattern("yyyyMMdd")
                    .withZone(ZoneId.systemDefault())
                )
        }
        viewModelScope.launch {
            // Blank text saves nothing and returns before the dialog is dismissed, so the dialog
            // stays open.
            if (notes.isBlank()) {
                view?.hideLoading()
                return@launch
            }
            try {
                // A missing note becomes a blank placeholder, which falls through to the else
                // branch below.
                val note = dataManager.getNoteForDay(calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate)) ?: CalendarNotes2("", "", false, Calendar.getInstance(), false)
                when {
                    !note.notes.isNullOrBlank() && note.notes == notes -> {
                        // The day already holds exactly this text
                    }
                    !note.notes.isNullOrBlank() && note.notes != notes -> {
                        // Append the new text to the existing note, within the character limit
                        var mergedNotes = note.notes + " | " + notes
                        val charLimit = dataManager.applicationContext.resources.getInteger(R.integer.note_char_limit)
                        // For example, "Dentist" with "Call mom" gives "Dentist | Call mom", which
                        // is 17 characters. A limit of 12 would cut it to "Dentist | Ca". The
                        // existing note's reminder flag is kept.
                        if (mergedNotes.length > charLimit) {
                            mergedNotes = mergedNotes.substring(0, charLimit)
                        }
                        dataManager.addNote(
                            calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate),
                            mergedNotes,
                            note.isReminderEnabled
                        )
                    }
                    else -> {
                        // A new note gets a reminder only if reminders default to on for notes and
                        // its day lies after the current moment.
                        dataManager.addNote(
                            calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate),
                            notes,
                            dataManager.getReminderSettings().reminderNotesEnabledByDefault &&
                                calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate)
                                    .after(Calendar.getInstance())
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure is passed to handleError, and the cleanup below still runs.
                handleError(e)
            }
            // Closes the dialog and clears its text. The selected year moves to the note's year
            // only if that year is in the list.
            view?.hideLoading()
            dismissAddEditDialog()
            val year = calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate)[Calendar.YEAR]
            _addEditNotesDialogUiData.update { addEditNotesDialogUiData.value.copy(notes = "") }
            if (availableRecentlyEditedYears.value.contains(year)) {
                _selectedYear.update { year }
            }
        }
    }

    /**
     * Only dialogNotes is cleared, so the next opening reuses the last picked day.
     */
    fun dismissAddEditDialog(){
        _addEditNotesDialogUiData.update {
            addEditNotesDialogUiData.value.copy(dialogNotes = null)
        }
    }

    fun hideDateNotSelectedDialog(){
        _isDateNotSelectedDialogVisible.update { false }
    }

    /**
     * Turning the flag on makes pagerData start observing this year's notes. A year without a flag
     * only changes the selection.
     */
    fun onLaunchedEffectReady(year: Int){
        editedNoteDatesAllYearsMap[year]?.update { true }
        _selectedYear.update { year }
    }

    /**
     * Each note joins the section of its month. A new header starts whenever a note's month or
     * year differs from the previous kept note, so the input order decides the sections. Notes
     * with empty text are skipped and do not affect that comparison.
     */
    fun getNotesGroupedByMonthWithFilter(
        withYear: Boolean,
        rawNotes: List<CalendarNotes2>,
        languageCode: String
    ): LinkedHashMap<String, ArrayList<CalendarNotes2>> {
        val groupedListWithSectionHeader = LinkedHashMap<String, ArrayList<CalendarNotes2>>()
        var dateTimeFormatter: DateFormat
        var latestMonth = -1
        var latestYear = -1
        var sectionHeader = ""
        for (i in rawNotes.indices) {
            if(!TextUtils.isEmpty(rawNotes[i].notes)){
                // Comparing the month alone would merge March 2023 with March 2024, so the year is
                // compared too.
                val isLatestMonth = rawNotes[i].calendar[MONTH] != latestMonth
                val isLatestYear =  rawNotes[i].calendar[YEAR] != latestYear
                if (isLatestMonth||isLatestYear) {
                    // Chinese codes use "M月", such as "3月". Other languages use the full month
                    // name, such as "March" for "en".
                    if (languageCode.startsWith("zh")) {
                        dateTimeFormatter = SimpleDateFormat(
                            "M月", Locale(languageCode)
                        )
                    } else {
                        dateTimeFormatter = SimpleDateFormat("MMMM", Locale(languageCode))
                    }
                    sectionHeader =
                        if (withYear) {
                            // With the year, a header looks like "2024  March", with two spaces.
                            val year = rawNotes[i].calendar[YEAR]
                            dataManager.applicationContext
                            year.toString()+"  " + dateTimeFormatter.format(rawNotes[i].calendar.time)
                        } else dateTimeFormatter.format(
                            rawNotes[i].calendar.time
                        )
                    groupedListWithSectionHeader[sectionHeader] = arrayListOf()
                }
                latestMonth = rawNotes[i].calendar[MONTH]
                latestYear = rawNotes[i].calendar[YEAR]
                // Each note is copied into a new CalendarNotes2 holding its five fields.
                groupedListWithSectionHeader[sectionHeader]?.add(
                    CalendarNotes2(
                        rawNotes[i].dateKey, rawNotes[i].notes, rawNotes[i].isReminderEnabled,rawNotes[i].latestReminderPossible, rawNotes[i].isReminderFunctionSupported,
                    )
                )
            }
        }
        return groupedListWithSectionHeader
    }

    // The notes screen's handlers and dialog state.

    /** True while the add/edit dialog is open. */
    val isNotesDialogShown: StateFlow<Boolean> = _addEditNotesDialogUiData.map { it.dialogNotes != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The text the open dialog starts from. */
    val dialogNotes: StateFlow<String> = _addEditNotesDialogUiData.map { it.dialogNotes.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The dialog's day, written out in full (e.g. "Friday, March 15, 2024"). */
    val dialogDateText: StateFlow<String> = _addEditNotesDialogUiData.map {
        it.selectedLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale(dataManager.getLanguageCode())))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** One event each time the dialog opens, once its text field has been laid out. */
    val focusRequestEvents: Flow<Unit> = isNotesDialogShown.filter { it }.map { delay(DIALOG_FOCUS_DELAY_MS) }

    /** The note being edited through the dialog; null when the dialog adds a note. */
    private var editingNote: CalendarNotes2? = null

    /**
     * Entering search leaves the current filter as it is.
     */
    fun onSearchClick() = _isSearchMode.update { true }

    fun onExitSearchClick() {
        // Clearing the filter means the next search starts with no query.
        _currentFilter.update { "" }
        _isSearchMode.update { false }
    }

    fun onSearch(query: String) = _currentFilter.update { query }

    /** Opens the dialog blank, on the same day within the selected year. */
    fun onAddNotesClick() {
        // A null editingNote makes OK add the text instead of editing a note.
        editingNote = null
        _addEditNotesDialogUiData.update {
            // withYear keeps the month and day. A February 29 moved to a non-leap year becomes
            // February 28, so 2024-02-29 with 2026 selected gives 2026-02-28.
            it.copy(selectedLocalDate = it.selectedLocalDate.withYear(_selectedYear.value), notes = "", dialogNotes = "")
        }
    }

    /** [index] is the tab's position in the year list. */
    fun onYearClick(index: Int) {
        // An index outside the list is ignored.
        availableRecentlyEditedYears.value.getOrNull(index)?.let { year -> _selectedYear.update { year } }
    }

    /** A page shown in the pager starts loading its year's notes. */
    fun onPageScrolledTo(page: Int) {
        availableRecentlyEditedYears.value.getOrNull(page)?.let { onLaunchedEffectReady(it) }
    }

    /** Opens the calendar on the note's day; a year the calendar lacks shows the note in a dialog. */
    fun onNoteClick(note: CalendarNotes2, index: Int) {
        // The note's year decides the action. Years the calendar lacks show a dialog whose title
        // date uses the default locale.
        if (availableAllYears.value.contains(note.calendar[YEAR])) {
            navControllerNavigator.navigateToInteractiveScreenForDate(note.calendar)
        } else {
            view?.showMessageDialog(
                note.calendar.toLocalDate2().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
                note.notes,
                null
            )
        }
    }

    /** Offers edit (the dialog, filled with the note) and delete (after a confirmation). */
    fun onNoteOptionsClick(note: CalendarNotes2, index: Int) {
        view?.showActionList(
            null,
            listOf(DialogText.ResourceString(R.string.common_edit), DialogText.ResourceString(R.string.common_delete))
        ) { choice ->
            when (choice) {
                // Choices are indexed in list order: 0 is edit and 1 is delete.
                0 -> {
                    // Setting the edit target routes the next OK to the update path in
                    // onNotesDialogOkClick.
                    editingNote = note
                    _addEditNotesDialogUiData.update {
                        it.copy(selectedLocalDate = note.calendar.toLocalDate2(), dialogNotes = note.notes)
                    }
                }
                // The note is deleted only after the user confirms with OK.
                1 -> view?.setDialogWithActions(
                    DialogText.ResourceString(R.string.notes_delete),
                    DialogText.ResourceString(R.string.are_you_sure),
                    DialogText.ResourceString(android.R.string.ok),
                    DialogText.ResourceString(android.R.string.cancel),
                    { deleteNote(note) },
                    null
                )
            }
        }
    }

    /** Only notes whose day can still be reminded of can switch their reminder. */
    fun onReminderToggled(note: CalendarNotes2, header: String, index: Int, enabled: Boolean) {
        // An unsupported note shows an error and leaves its reminder unchanged.
        if (!note.isReminderFunctionSupported) {
            view?.showErrorMessage(R.string.pref_reminder_summary_not_enabled)
            return
        }
        view?.showProgressDialog()
        viewModelScope.launch {
            try {
                dataManager.updateNote(note.calendar, note.notes, enabled)
            } catch (e: Exception) {
                handleError(e)
            }
            view?.hideLoading()
        }
    }

    fun onSyncClick() {
        view?.showProgressDialog()
        viewModelScope.launch {
            try {
                // Errors go to handleError, and the progress is hidden either way.
                dataManager.syncNotes()
            } catch (e: Exception) {
                handleError(e)
            }
            view?.hideLoading()
        }
    }

    /** Adds the text to its day, or saves the note being edited (moving it when its day changed). */
    fun onNotesDialogOkClick(text: String) {
        val note = editingNote
        // Adds, and blank text, both go to editNote, which ignores blank text. In that case the
        // edit target stays set.
        if (note == null || text.isBlank()) {
            editNote(text)
            return
        }
        // The edit target is cleared before saving begins.
        editingNote = null
        val date = calendarFromLocalDate(addEditNotesDialogUiData.value.selectedLocalDate)
        view?.hideKeyboard()
        view?.showLoading()
        viewModelScope.launch {
            try {
                // The same day means the same year and day of year. In that case the note is
                // updated in place, and its reminder stays on only if it was on and the day is
                // still after the current moment.
                if (date[YEAR] == note.calendar[YEAR] && date[Calendar.DAY_OF_YEAR] == note.calendar[Calendar.DAY_OF_YEAR]) {
                    dataManager.updateNote(date, text, note.isReminderEnabled && date.after(Calendar.getInstance()))
                } else {
                    // A moved note is merged with the target day's text, exactly as editNote
                    // merges. It is added there first and deleted from its old day afterwards, so
                    // a failed add leaves the original note in place.
                    val existing = dataManager.getNoteForDay(date)?.notes
                    val merged = if (existing.isNullOrBlank() || existing == text) text
                        else (existing + " | " + text).take(dataManager.applicationContext.resources.getInteger(R.integer.note_char_limit))
                    dataManager.addNote(date, merged, note.isReminderEnabled && date.after(Calendar.getInstance()))
                    dataManager.deleteNote(note.calendar)
                }
            } catch (e: Exception) {
                handleError(e)
            }
            view?.hideLoading()
            // Unlike editNote, this path neither clears the dialog text nor changes the selected
            // year.
            dismissAddEditDialog()
        }
    }

    fun onNotesDialogDismiss() {
        // Cancelling the dialog also drops the edit target.
        editingNote = null
        dismissAddEditDialog()
    }

    fun onNotesDialogDatePickerClick() = openMonthPicker()

    private fun deleteNote(note: CalendarNotes2) {
        view?.showLoading()
        viewModelScope.launch {
            try {
                // The note is removed by its day, and failures go to handleError.
                dataManager.deleteNote(note.calendar)
            } catch (e: Exception) {
                handleError(e)
            }
            view?.hideLoading()
        }
    }

    // The names the notes/compose actions use for the members above.

    val editorData: StateFlow<AddEditNotesDialogUiData> get() = addEditNotesDialogUiData

    /** Whether the pager's first update is still to come (it alone gets an initial scroll position). */
    var initialized: Boolean by this::isFirstTimeHavingHorizontalPager

    /** The selected day as "yyyyMMdd". */
    val dateKeyStateFlow: StateFlow<String> get() = selectedDate

    /**
     * Delegates to the grouping above with the same arguments.
     */
    fun groupNotesByMonth(withYear: Boolean, rawNotes: List<CalendarNotes2>, languageCode: String) =
        getNotesGroupedByMonthWithFilter(withYear, rawNotes, languageCode)

    /** Closes the add/edit dialog and clears its text (the picked day stays). */
    fun resetEditor() {
        // The dialog is closed first, then its text is cleared in a second update.
        dismissAddEditDialog()
        _addEditNotesDialogUiData.update { it.copy(notes = "") }
    }

    private companion object {
        /**
         * focusRequestEvents waits this long after the dialog opens before emitting.
         */
        const val DIALOG_FOCUS_DELAY_MS = 300L
    }
}
