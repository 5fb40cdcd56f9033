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
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.ScreenNavigator
import app.interactive.flow.ScrollableTabRowUiData
import screen.TopBarUiData
import app.interactive.flow.ZoomLevel
import app.dialog.DialogText as UiText
import util.ValuePair
import java.util.Calendar

/**
 * The screen shows either one month calendar or a long-weekend list. Which one, and for which
 * date, comes from the "year", "data" and "dayOfMonth" navigation arguments.
 */
class Interactive2ViewModel(
    savedStateHandle: SavedStateHandle,
    navControllerNavigator: ScreenNavigator,
    dataManager: DataManager,
) : BaseAdsComposeViewModel<Main2View>(dataManager) {

    private val navigator: ScreenNavigator = navControllerNavigator
    private var initialYear: Int
    private var initialMonth: Int

    init {
        val calendarInitialPair = qo0.m(dataManager.getContext())
        this.initialYear = calendarInitialPair[0]
        this.initialMonth = calendarInitialPair[1]
    }

    private val loadingState = MutableStateFlow(ZoomLevel.DISABLED)
    val loadingStateFlow: StateFlow<ZoomLevel> = loadingState.asStateFlow()

    private val yearState = MutableStateFlow(
        savedStateHandle.get<String>("year")?.toIntOrNull()
            ?: Calendar.getInstance().get(Calendar.YEAR)
    )
    val yearStateFlow: StateFlow<Int> = yearState.asStateFlow()

    /**
     * Months are 1-based here because Calendar.MONTH counts from 0. For example, January gives 0 +
     * 1 = 1.
     */
    private val monthState = MutableStateFlow(
        savedStateHandle.get<String>("data")?.toIntOrNull()
            ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
    )
    val monthStateFlow: StateFlow<Int> = monthState.asStateFlow()

    // 1: month calendar, 2: "long-weekend", 3: "long-weekend-2"
    private val solnoLixState = MutableStateFlow<Int?>(
        savedStateHandle.get<String>("data").let {
            // Any other non-numeric "data" value maps to null, which makes contentUiState show the
            // error state. A numeric value such as "7" selects the month calendar and is also read
            // as the month.
            when {
                it == null -> null
                it == "long-weekend" -> 2
                it == "long-weekend-2" -> 3
                else -> if (it.toIntOrNull() == null) null else 1
            }
        }
    )
    val solnoLixStateFlow: StateFlow<Int?> = solnoLixState.asStateFlow()

    private val isRefreshing = MutableStateFlow(false)

    /**
     * Emits an empty list while isRefreshing is false. When the flag flips, flatMapLatest drops
     * the year and month subscription.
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

    private val _selectedDay = MutableStateFlow(0)
    val selectedDayFlow: StateFlow<Int> = _selectedDay.asStateFlow()

    /**
     * loadingStateFlow is combined only so the top bar re-emits when the zoom level changes. Its
     * value is then read directly.
     */
    val topBarUiState: StateFlow<InteractiveState> = combine(
        yearStateFlow,
        dataManager.observeCurrentRegion(),
        loadingStateFlow
    ) { year, region, _ ->
        _selectedDay.update { region.id }
        InteractiveState.Success(
            TopBarUiData(year.toString(), year, region, loadingStateFlow.value)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = InteractiveState.Idle
    )

    val tabRowUiState: StateFlow<ScrollableTabRowUiState>

    init {
        val actionItemsFlow = combine(
            yearStateFlow,
            dataManager.observeCurrentRegion()
        ) { year, _ ->
            MainScreenActionItems.buildActionItems(
                dataManager.getCurrentRegion(),
                dataManager.getLocale(),
                year
            )
        }

        // Picks the tab whose type matches the current mode. Month items also need a matching
        // month: item.month is compared after adding 1, so item.month 2 matches month 3. With no
        // match, or a null mode, the first tab (index 0) is selected.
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
                    ScrollableTabRowUiData(selectedIndex, actionItems)
                ) as ScrollableTabRowUiState
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ScrollableTabRowUiState.Initial
        )
    }

    private val isContentVisible = MutableStateFlow(true)

    /**
     * A hidden state shows Loading, mode 1 shows the month calendar, modes 2 and 3 show long
     * weekends, and any other mode shows an error.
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
            if (solnoLix == 1) {
                buildSpecialFlow(yearStateFlow, monthStateFlow)
            } else if (solnoLix == 2 || solnoLix == 3) {
                combine(
                    yearStateFlow,
                    monthStateFlow,
                    dataManager.observeCurrentRegion()
                ) { year, month, region ->
                    Triple(year, month, region)
                }.flatMapLatest { (year, _, region) ->
                    val isBonusDayOff = solnoLix == 3
                    // Each emission of selectedDayFlow requests the long-weekend flow again for
                    // the same region and year.
                    selectedDayFlow.flatMapLatest {
                        dataManager.getSolnoLixFlow(region, year, isBonusDayOff)
                    }
                }
            } else {
                flowOf(
                    CalendarUiState.Error(
                        UiText.StringResource(com.velrobex.francecalendar.R.string.error_occurred)
                    )
                )
            }
        } else {
            flowOf(CalendarUiState.Loading)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CalendarUiState.Loading
    )

    private val _dialogUiState: MutableStateFlow<CalendarCellDetailUiState>

    init {
        val dayOfMonthFlow = MutableStateFlow(
            savedStateHandle.get<String>("dayOfMonth")?.toIntOrNull()
        ).asStateFlow()

        // Opens the detail of the requested day only when the month calendar is shown
        val initialDialogState = dayOfMonthFlow.value?.let { dayOfMonth ->
            solnoLixStateFlow.value?.let { solnoLix ->
                if (solnoLix == 1) {
                    // Builds a yyyyMMdd key from year, month and day, e.g. 2024, 3, 7 gives
                    // "20240307". Every other case starts with a null day, so no detail opens.
                    val month = monthStateFlow.value
                    CalendarCellDetailUiState(
                        "${yearStateFlow.value}" +
                                (if (month < 10) "0$month" else month.toString()) +
                                (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString())
                    )
                } else {
                    CalendarCellDetailUiState(null)
                }
            }
        } ?: CalendarCellDetailUiState(null)

        this._dialogUiState = MutableStateFlow(initialDialogState)
    }

    val dialogUiStateFlow: StateFlow<CalendarCellDetailUiState> = _dialogUiState.asStateFlow()

    private val eventState = MutableStateFlow<AddEditNotesState>(AddEditNotesState.Idle)
    val eventStateFlow: StateFlow<AddEditNotesState> = eventState.asStateFlow()

    private var calendarLoadJob: Job? = null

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
            CalendarUiState.Success(calendarMonth, calendarExtras, chineseZodiacs, zoomLevel)
        }
    }

    fun loadCalendar(year: Int, month: Int, shouldShowLoading: Boolean) {
        // Returns early when this month is already shown as a month calendar, so it does not flash
        // Loading for no change.
        if (yearStateFlow.value == year && monthStateFlow.value == month &&
            solnoLixStateFlow.value == 1
        ) {
            return
        }
        viewModelScope.launch {
            this@Interactive2ViewModel.calendarLoadJob?.cancelAndJoin()
        }
        // Hiding the content first makes contentUiState emit Loading and drop its old inner flow.
        // Showing it again rebuilds that flow from the new year, month and mode.
        this.calendarLoadJob = viewModelScope.launch {
            isContentVisible.update { false }
            yearState.update { year }
            monthState.update { month }
            solnoLixState.update { 1 }
            loadingState.update { ZoomLevel.DISABLED }
            if (shouldShowLoading) {
                // Keeps Loading on screen for 500 ms when a loading indicator is wanted, otherwise
                // for 80 ms.
                delay(500L)
            } else {
                delay(80L)
            }
            isContentVisible.update { true }
        }
    }

    fun loadSolnoLix(year: Int, isBonusDayOff: Boolean, shouldShowLoading: Boolean) {
        // Returns early only when both the year and the long-weekend variant are already shown. A
        // different year always reloads.
        if (yearStateFlow.value == year) {
            if (isBonusDayOff && solnoLixStateFlow.value == 3) {
                return
            }
            if (!isBonusDayOff && solnoLixStateFlow.value == 2) {
                return
            }
        }
        viewModelScope.launch {
            this@Interactive2ViewModel.calendarLoadJob?.cancelAndJoin()
        }
        this.calendarLoadJob = viewModelScope.launch {
            isContentVisible.update { false }
            yearState.update { year }
            // The month is left as it is because long-weekend mode only depends on the year.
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

    fun onCalendarCellClick(calendarCellItem: CalendarCellItem) {
        // Types 0 and 6 close the detail, and 1 to 5 open it. Any other type leaves the dialog as
        // it was.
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

    fun onCalendarMonthTitleClick(month: CalMonth?) {
        // The fallback month is 1-based. openYears receives one less, so month 3 is passed as 2.
        val targetMonth = month?.month ?: monthStateFlow.value
        val targetYear = month?.year ?: yearStateFlow.value

        viewModelScope.launch {
            // The region lookup runs on the IO dispatcher, and the view is called back on the main
            // thread.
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

    fun onPreviousClick() {
        // Only the click marker changes; all other fields of the current dialog state are copied
        // unchanged.
        _dialogUiState.update {
            dialogUiStateFlow.value.copy(previousAction = PreviousAction.Clicked)
        }
    }

    fun onNextClick() {
        _dialogUiState.update {
            dialogUiStateFlow.value.copy(nextAction = NextAction.Clicked)
        }
    }
}
