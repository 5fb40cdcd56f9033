/*
 * Holds the state of a calendar screen that shows either one month's grid or a year's long
 * weekends, and turns the view's clicks into changes of that state. The year, month and mode flows
 * start from the saved navigation arguments, and the top bar, the tab row, the content and the
 * optional zodiac list are all built from them with combine, flatMapLatest and stateIn.
 * loadCalendar and loadSolnoLix change those flows inside a cancellable job that hides the
 * content, waits, and shows it again. The dialog flow is set from a saved day argument at start
 * and then by cell clicks.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.mainscreen.MainScreenActionItems
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import app.calendar.datamanager.DataResult
import app.interactive.flow.SolnoLixFlatMapContinuation
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.ScreenNavigator
import app.interactive.flow.ScrollableTabRowUiData
import app.interactive.flow.InteractiveScreenTopBarTitleUiData as TopBarUiData
import app.interactive.flow.ZoomLevel
import app.dialog.DialogText as UiText
import kotlin.Pair as ValuePair
import java.util.Calendar
import com.velrobex.calendardatamodel.model.solnolix.SolnoLix
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixDay
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixMonth
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import eventlist.CalendarListItem
import uiutil.SwipeDirection

/**
 * Most view callbacks at the end of the class hand this instance to small handler classes, which
 * read and write its internal flows.
 */
class Interactive2ViewModel(
    savedStateHandle: SavedStateHandle,
    navControllerNavigator: ScreenNavigator,
    dataManager: DataManager,
) : BaseAdsComposeViewModel<Main2View>(dataManager) {

    internal val navigator: ScreenNavigator = navControllerNavigator
    internal var initialYear: Int
    internal var initialMonth: Int

    /**
     * The first two entries of the array from qo0.m become initialYear and initialMonth; the shown
     * year and month come from yearState and monthState instead.
     */
    init {
        val calendarInitialPair = qo0.m(dataManager.getContext())
        this.initialYear = calendarInitialPair[0]
        this.initialMonth = calendarInitialPair[1]
    }

    /**
     * Every load and every clicked workday cell sets this back to ZoomLevel.DISABLED. The top bar
     * and the month grid both combine it, so any change makes them emit again.
     */
    internal val loadingState = MutableStateFlow(ZoomLevel.DISABLED)
    val loadingStateFlow: StateFlow<ZoomLevel> = loadingState.asStateFlow()

    /**
     * The "year" argument is parsed as an Int. If it is missing or not a number, the current year
     * is used.
     */
    private val yearState = MutableStateFlow(
        savedStateHandle.get<String>("year")?.toIntOrNull()
            ?: Calendar.getInstance().get(Calendar.YEAR)
    )
    val yearStateFlow: StateFlow<Int> = yearState.asStateFlow()

    /**
     * Months here run from 1 to 12. A non-numeric "data" value such as "long-weekend" falls back
     * to the current month; Calendar.MONTH counts from 0, so a calendar value of 2 becomes 3.
     */
    private val monthState = MutableStateFlow(
        savedStateHandle.get<String>("data")?.toIntOrNull()
            ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
    )
    val monthStateFlow: StateFlow<Int> = monthState.asStateFlow()

    // 1: month calendar, 2: "long-weekend", 3: "long-weekend-2"
    private val solnoLixState = MutableStateFlow<Int?>(
        savedStateHandle.get<String>("data").let {
            // For example, "7" gives 1 (month grid), "abc" gives null, and no argument gives null;
            // contentUiState shows an error for null.
            when {
                it == null -> null
                it == "long-weekend" -> 2
                it == "long-weekend-2" -> 3
                else -> if (it.toIntOrNull() == null) null else 1
            }
        }
    )
    val solnoLixStateFlow: StateFlow<Int?> = solnoLixState.asStateFlow()

    /**
     * Gates the zodiac lookup. While false, chineseZodiacListStateFlow stays an empty list.
     */
    internal val isRefreshing = MutableStateFlow(false)

    /**
     * When the gate is on, each year or month change looks up the zodiacs again, and a missing
     * month gives an empty list. flatMapLatest cancels the inner combine when the gate turns off.
     * The flow starts eagerly, so buildSpecialFlow always has a list to combine.
     */
    val chineseZodiacListStateFlow = isRefreshing.flatMapLatest { enabled ->
        if (enabled) {
            combine(yearStateFlow, monthStateFlow) { year, month ->
                dataManager.getZodiacMonth(year, month)?.chineseZodiacs ?: emptyList()
            }
        } else {
            flowOf(emptyList())
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /**
     * Holds the current region's id, written by topBarUiState. The long-weekend branch of
     * contentUiState restarts its flow whenever this value changes.
     */
    private val _selectedDay = MutableStateFlow(0)
    val selectedDayFlow: StateFlow<Int> = _selectedDay.asStateFlow()

    /**
     * Emits again on each year, region or zoom change. The zoom value in the title is read from
     * loadingStateFlow.value, not from the ignored lambda parameter. Because StateFlow drops equal
     * values, writing region.id only restarts the long-weekend flow when the region really
     * changes.
     */
    val topBarUiState: StateFlow<LoadState> = combine(
        yearStateFlow,
        dataManager.observeCurrentRegion(),
        loadingStateFlow
    ) { year, region, _ ->
        _selectedDay.update { region.id }
        LoadState.Success(
            TopBarUiData(year.toString(), year, region, region.getName(dataManager.getLanguageCode()), loadingStateFlow.value)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LoadState.LoadStateInitial
    )

    /**
     * Assigned in the init block below, because it is built from an action-items flow that is
     * local to that block.
     */
    val tabRowUiState: StateFlow<ScrollableTabRowUiState>

    init {
        // The tab items are rebuilt whenever the year or the region changes.
        val actionItemsFlow = combine(
            yearStateFlow,
            dataManager.observeCurrentRegion()
        ) { year, _ ->
            MainScreenActionItems.buildActionItems(
                dataManager.getContext(),
                dataManager.getLocale(),
                year
            )
        }

        // Picks the selected tab. In month mode (1) with month 4, the first type-1 item whose
        // zero-based month is 3 matches. In modes 2 or 3, the first item of that type matches. If
        // nothing matches or the mode is null, tab 0 is selected.
        this.tabRowUiState = actionItemsFlow.flatMapLatest { actionItems ->
            combine(monthStateFlow, solnoLixStateFlow) { month, solnoLix ->
                actionItems.indexOfFirst { item ->
                    solnoLix != null && item.type == solnoLix &&
                            (item.type != 1 || item.month + 1 == month)
                }.let { index ->
                    if (index == -1) 0 else index
                }
            }.mapLatest { selectedIndex ->
                ScrollableTabRowUiState.Success(
                    ScrollableTabRowUiData(actionItems, selectedIndex)
                ) as ScrollableTabRowUiState
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ScrollableTabRowUiState.ScrollableTabRowInitial
        )
    }

    /**
     * loadCalendar and loadSolnoLix set this to false and then back to true. That pushes
     * contentUiState to its initial state and then rebuilds it from the new values.
     */
    private val isContentVisible = MutableStateFlow(true)

    /**
     * Pairing visibility with the mode lets flatMapLatest drop the old inner flow each time either
     * value changes.
     */
    val contentUiState: StateFlow<CalendarUiState> = combine(
        isContentVisible.asStateFlow(),
        solnoLixStateFlow
    ) { visible, solnoLix ->
        ValuePair(visible, solnoLix)
    }.flatMapLatest { contentParams ->
        val isVisible = contentParams.first
        val solnoLix = contentParams.second
        if (isVisible) {
            // Month grid for the shown year and month.
            if (solnoLix == 1) {
                buildSpecialFlow(yearStateFlow, monthStateFlow)
            } else if (solnoLix == 2 || solnoLix == 3) {
                // Long weekends. The month is left out of the destructuring, but a month change
                // still restarts the inner flow.
                combine(
                    yearStateFlow,
                    monthStateFlow,
                    dataManager.observeCurrentRegion()
                ) { year, month, region ->
                    Triple(year, month, region)
                }.flatMapLatest { (year, _, region) ->
                    val isBonusDayOff = solnoLix == 3
                    selectedDayFlow.flatMapLatest {
                        dataManager.getSolnoLixFlow(region, year, isBonusDayOff)
                    }
                }
            } else {
                // Reached when the mode is null or has any other value.
                flowOf(
                    CalendarUiState.CalendarErrorState(
                        UiText.ResourceString(com.velrobex.francecalendar.R.string.error_occurred)
                    )
                )
            }
        } else {
            // While hidden, the content shows the initial state and no data flow is collected.
            flowOf(CalendarUiState.CalendarInitialState)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CalendarUiState.CalendarInitialState
    )

    private val _dialogUiState: MutableStateFlow<CalendarCellDetailUiState>

    init {
        // Optional day of month from the saved arguments, used only to decide the first dialog
        // state.
        val dayOfMonthFlow = MutableStateFlow(
            savedStateHandle.get<String>("dayOfMonth")?.toIntOrNull()
        ).asStateFlow()

        // Opens the detail of the requested day only when the month calendar is shown
        val initialDialogState = dayOfMonthFlow.value?.let { dayOfMonth ->
            solnoLixStateFlow.value?.let { solnoLix ->
                if (solnoLix == 1) {
                    // Builds a yyyyMMdd-style key by zero-padding the month and day: month 3 and
                    // day 7 give the year followed by "0307".
                    val month = monthStateFlow.value
                    CalendarCellDetailUiState(
                        "${yearStateFlow.value}" +
                                (if (month < 10) "0$month" else month.toString()) +
                                (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString())
                    )
                } else {
                    // With a day argument in long-weekend mode, no dialog is opened.
                    CalendarCellDetailUiState(null)
                }
            }
        } ?: CalendarCellDetailUiState(null)

        // Cell clicks, clearDialog and the previous/next handlers replace this value later.
        this._dialogUiState = MutableStateFlow(initialDialogState)
    }

    val dialogUiStateFlow: StateFlow<CalendarCellDetailUiState> = _dialogUiState.asStateFlow()

    /** The writable dialog state, for the notes handlers of this screen. */
    internal val dialogUiState: MutableStateFlow<CalendarCellDetailUiState> get() = _dialogUiState

    /**
     * Exposed read-only as eventStateFlow.
     */
    private val eventState = MutableStateFlow<AddEditNotesState>(AddEditNotesState.AddEditNotesInitial)
    val eventStateFlow: StateFlow<AddEditNotesState> = eventState.asStateFlow()

    /**
     * The load job launched most recently; the next loadCalendar or loadSolnoLix cancels it.
     */
    private var calendarLoadJob: Job? = null

    /**
     * The month grid state is rebuilt each time the month data, the extras, the zodiac list or the
     * zoom level emits. The zodiac list stays empty unless isRefreshing is true.
     */
    suspend fun buildSpecialFlow(
        yearFlow: StateFlow<Int>,
        monthFlow: StateFlow<Int>,
    ): Flow<CalendarUiState> {
        val calendarMonthFlow = dataManager.getCalendarMonthFlow(yearFlow, monthFlow)
        val calendarExtrasFlow = dataManager.getCalendarExtrasFlow(yearFlow, monthFlow)
        return combine(
            calendarMonthFlow,
            calendarExtrasFlow,
            chineseZodiacListStateFlow,
            loadingStateFlow
        ) { calendarMonth, calendarExtras, chineseZodiacs, zoomLevel ->
            buildCalendarMonthState(calendarMonth, calendarExtras, chineseZodiacs, zoomLevel)
        }
    }

    /** The month's record (region labels of the title) as a result: loading first, then the month or the failure. */
    private fun DataManager.getCalendarExtrasFlow(
        yearFlow: StateFlow<Int>,
        monthFlow: StateFlow<Int>,
    ): Flow<DataResult<CalMonth>> = combine(yearFlow, monthFlow) { year, month -> year to month }
        .flatMapLatest { (year, month) ->
            getMonthFlow(year, month)
                .map { DataResult(DataResult.Status.SUCCESS, it as CalMonth?, null) }
                .onStart { emit(DataResult(DataResult.Status.LOADING, null, null)) }
                .catch { emit(DataResult.error(it)) }
        }

    /** The long weekends of [year] (with the bonus days when [isBonusDayOff]) as screen states. */
    private fun DataManager.getSolnoLixFlow(region: Region, year: Int, isBonusDayOff: Boolean): Flow<CalendarUiState> =
        flow { SolnoLixFlatMapContinuation(region, this@Interactive2ViewModel, year, isBonusDayOff).invoke(this, region.id) }
            .map { it as CalendarUiState }

    /** The month screen states of the given year and month flows, or of the shown ones for null. */
    suspend fun getCalendarMonthUiFlow(yearFlow: StateFlow<Int>?, monthFlow: StateFlow<Int>?): Flow<CalendarUiState> =
        buildSpecialFlow(yearFlow ?: yearStateFlow, monthFlow ?: monthStateFlow)

    /**
     * Switches to the month grid for year and month (month from 1 to 12). The call returns at once
     * if that month is already shown in grid mode. For example, with year 5 and month 3 already
     * shown in mode 1, nothing happens; in mode 2 the load goes ahead.
     */
    fun loadCalendar(year: Int, month: Int, shouldShowLoading: Boolean) {
        if (yearStateFlow.value == year && monthStateFlow.value == month &&
            solnoLixStateFlow.value == 1
        ) {
            return
        }
        // The previous job is cancelled in its own coroutine while the new one is launched
        // straight away.
        viewModelScope.launch {
            this@Interactive2ViewModel.calendarLoadJob?.cancelAndJoin()
        }
        this.calendarLoadJob = viewModelScope.launch {
            // Hiding the content first means the grid is rebuilt only after the year, month and
            // mode have all been set. The delay is 500 ms when a loading pause is wanted and 80 ms
            // otherwise.
            isContentVisible.update { false }
            yearState.update { year }
            monthState.update { month }
            solnoLixState.update { 1 }
            loadingState.update { ZoomLevel.DISABLED }
            if (shouldShowLoading) {
                delay(500L)
            } else {
                delay(80L)
            }
            isContentVisible.update { true }
        }
    }

    /**
     * Switches to long weekends for year and leaves the month as it is. The call returns only when
     * both the year and the mode already match; the same year with the other bonus setting still
     * reloads.
     */
    fun loadSolnoLix(year: Int, isBonusDayOff: Boolean, shouldShowLoading: Boolean) {
        if (yearStateFlow.value == year) {
            if (isBonusDayOff && solnoLixStateFlow.value == 3) {
                return
            }
            if (!isBonusDayOff && solnoLixStateFlow.value == 2) {
                return
            }
        }
        // Cancels the previous load job, as in loadCalendar.
        viewModelScope.launch {
            this@Interactive2ViewModel.calendarLoadJob?.cancelAndJoin()
        }
        this.calendarLoadJob = viewModelScope.launch {
            isContentVisible.update { false }
            yearState.update { year }
            solnoLixState.update { if (isBonusDayOff) 3 else 2 }
            loadingState.update { ZoomLevel.DISABLED }
            if (shouldShowLoading) {
                delay(500L)
            } else {
                delay(80L)
            }
            isContentVisible.update { true }
        }
    }

    /**
     * Cell types 0 and 6 close the dialog. Types 1 to 5 reset the zoom and open the dialog with
     * the key that j90.h builds from the cell. Any other type changes nothing.
     */
    fun onCalendarCellClick(calendarCellItem: CalendarCellItem) {
        when (calendarCellItem.calendarDay.type) {
            0, 6 -> {
                _dialogUiState.update { CalendarCellDetailUiState(null) }
            }
            1, 2, 3, 4, 5 -> {
                loadingState.update { ZoomLevel.DISABLED }
                _dialogUiState.update { CalendarCellDetailUiState(j90.h(calendarCellItem)) }
            }
        }
    }

    fun clearDialog() {
        _dialogUiState.update { CalendarCellDetailUiState(null) }
    }

    /**
     * Dismissing the dialog clears it, the same as clearDialog.
     */
    fun onCalendarCellDetailDialogDismiss() = clearDialog()

    /**
     * With a null month, the picker opens on the shown year and month.
     */
    fun onCalendarMonthTitleClick(month: CalMonth?) {
        val targetMonth = month?.month ?: monthStateFlow.value
        val targetYear = month?.year ?: yearStateFlow.value

        viewModelScope.launch {
            // qo0.m is called on the IO dispatcher, and the view is used on Main. openYears
            // receives a zero-based month, and the picked year and month are loaded through
            // loadCalendar with the short delay.
            withContext(Dispatchers.IO) {
                val yearArray = qo0.m(dataManager.getContext())
                withContext(Dispatchers.Main) {
                    view?.openYears(
                        yearArray,
                        dataManager.getCurrentUserId(),
                        targetMonth - 1,
                        targetYear
                    ) { selectedYear, selectedMonth ->
                        loadCalendar(selectedYear, selectedMonth, false)
                    }
                }
            }
        }
    }

    /**
     * Marks the previous action as clicked on a copy of the current dialog state, keeping the rest
     * of that state.
     */
    fun onPreviousClick() {
        _dialogUiState.update {
            dialogUiStateFlow.value.copy(previousAction = PreviousAction.Clicked)
        }
    }

    /**
     * Marks the next action as clicked on a copy of the current dialog state.
     */
    fun onNextClick() {
        _dialogUiState.update {
            dialogUiStateFlow.value.copy(nextAction = NextAction.Clicked)
        }
    }

    /** The screen's host view (set by InteractiveScreen). */
    var mainView: Main2View
        get() = view
        set(value) { view = value }

    /** The top bar's title state, under the screen's name. */
    val toolbarUiState: StateFlow<LoadState> get() = topBarUiState

    /** The zodiac dialog: Idle, or Shown with the tapped zodiac. */
    internal val zodiacDialogState = MutableStateFlow<InteractiveState>(InteractiveState.Idle)
    /**
     * Read-only view of zodiacDialogState for the UI.
     */
    val zodiacDialogUiState: StateFlow<InteractiveState> = zodiacDialogState.asStateFlow()

    /**
     * Opens the year picker on the shown year and month.
     */
    fun onToolbarTitleClick() = onCalendarMonthTitleClick(null)
    fun onZoomInIconClick() = ZoomInHandler(this).invoke()
    fun onZoomOutIconClick() = ZoomOutHandler(this).invoke()

    /** Back to this month. */
    fun onCalendarMonthIconClick() = Calendar.getInstance().let { loadCalendar(it[Calendar.YEAR], it[Calendar.MONTH] + 1, true) }
    /**
     * Passes the given year to NotesIconClickHandler.
     */
    fun onNotesIconClick(year: Int) = NotesIconClickHandler(this).invoke(year)

    /** Selecting a tab loads its month or long weekend, as a swipe onto it would. */
    fun onTabSelected(index: Int) {
        // Does nothing until the tab row has reached its Success state.
        val uiState = tabRowUiState.value
        if (uiState is ScrollableTabRowUiState.Success) {
            // An index outside the page list is ignored.
            uiState.data.pageList.getOrNull(index)?.let {
                // The long-weekend lambda calls the two-argument loadSolnoLix, which goes through
                // LoadSolnoLixFunction rather than straight to the three-argument load.
                MonthSelectAction(it, ::loadCalendar) { year, isBonusDayOff -> loadSolnoLix(year, isBonusDayOff) }.invoke()
            }
        }
    }

    /**
     * Swipe handling is done by OnSwipeFunction with this instance.
     */
    fun onSwipe(direction: SwipeDirection) = OnSwipeFunction(this).invoke(direction)
    fun loadSolnoLix(year: Int, isBonusDayOff: Boolean) = LoadSolnoLixFunction(this).invoke(year, isBonusDayOff)
    /**
     * The position is ignored; the cell is handled as in the one-argument overload.
     */
    fun onCalendarCellClick(calendarCellItem: CalendarCellItem, position: Int) = onCalendarCellClick(calendarCellItem)
    fun onYunoEventClick(event: CalendarListItem) = YunoEventClickHandler(this).invoke(event)

    /** Nothing to refresh: the month flows update by themselves (the scaffold passes a no-op too). */
    fun onRefreshClick() = Unit
    /**
     * Passes the month to SolnoLixMonthNoOpAction.
     */
    fun onSolnoLixMonthClick(month: SolnoLixMonth) = SolnoLixMonthNoOpAction.invoke(month)
    fun onSolnoLixClick(month: SolnoLixMonth, solnoLix: SolnoLix) = SolnoLixNoOpAction.invoke(month, solnoLix)
    /**
     * Passes the month, long weekend and day to SolnoLixDaySelectedHandler.
     */
    fun onSolnoLixDayClick(month: SolnoLixMonth, solnoLix: SolnoLix, day: SolnoLixDay) =
        SolnoLixDaySelectedHandler(this).invoke(month, solnoLix, day)
    /**
     * Region changes go through SolnoLixRegionSelectedFunction.
     */
    fun onRegionSelected(region: Region) = SolnoLixRegionSelectedFunction(this).invoke(region)
    fun onZodiacClick(zodiac: ChineseZodiac) = ChineseZodiacClickFunction(this).invoke(zodiac)
    fun onReloadZodiacClick() = LoadZodiacFunction(this).invoke()
    /**
     * Passes the year and month to LoadCalendarPairFunction.
     */
    fun onNavigateCalendarClick(year: Int, month: Int) = LoadCalendarPairFunction(this).invoke(year, month)
}
