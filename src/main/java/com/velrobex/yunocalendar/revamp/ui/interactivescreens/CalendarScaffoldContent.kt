/*
 * Builds the calendar tab row and its content by passing the current UI and dialog state and a
 * fixed set of callbacks to TabRowWithContent. Most callbacks are small wrappers that forward to
 * the view model, and the rest are shared no-op objects.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.NoOpAction2

@Composable
internal fun CalendarScaffoldContent(
    scaleState: MutableState<Float>,
    viewModel: Interactive2ViewModel,
    expanded: Boolean,
    uiState: State<ScrollableTabRowUiState>,
    dialogState: State<CalendarUiState>
) {
    // The arguments are positional, so their order must match the parameters of TabRowWithContent.
    // Reading uiState.value and dialogState.value here makes this composable recompose whenever
    // either state changes. The scale lambda is remembered per scaleState instance, so the same
    // lambda is passed each time, and it reads the latest scale only when called.
    TabRowWithContent(
        uiState.value,
        dialogState.value,
        remember(scaleState) { { scaleState.value } },
        NoOpIntConsumer,
        OnSwipeFunction(viewModel),
        LoadCalendarFunction(viewModel),
        LoadSolnoLixFunction(viewModel),
        CalendarMonthTitleClickFunction(viewModel),
        CalendarCellClickFunction(viewModel),
        CalendarCellDetailDialogDismissFunction(viewModel),
        YunoEventClickHandler(viewModel),
        NoOpAction2,
        SolnoLixMonthNoOpAction,
        SolnoLixNoOpAction,
        SolnoLixDaySelectedHandler(viewModel),
        SolnoLixRegionSelectedFunction(viewModel),
        ChineseZodiacClickFunction(viewModel),
        LoadZodiacFunction(viewModel),
        LoadCalendarPairFunction(viewModel),
        expanded,
    )
}
