package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.calendar.ui.CalendarMonthTitleUiData
import com.velrobex.yunocalendar.model.Region
import app.dialog.DialogText
import app.interactive.flow.CalendarMonthControlsUiData
import app.interactive.flow.CalendarMonthScreenUiData
import app.interactive.flow.ZoomLevel
import eventlist.CalendarListItem
import obrelin.SolnoLixScreenData
import java.util.Locale

/**
 * Only one of these holds at a time: month view, region picker, long weekend, or error.
 */
sealed interface CalendarUiState {
    object CalendarInitialState : CalendarUiState

    data class Error(val message: DialogText) : CalendarUiState

    /**
     * The month and long-weekend states each carry their own ZoomLevel, so zoom travels with the
     * content shown.
     */
    data class CalendarMonth(
        val data: CalendarMonthScreenUiData,
        val calendarMonthTitleUiData: CalendarMonthTitleUiData,
        val calendarMonthControlsUiData: CalendarMonthControlsUiData,
        val yunoEventListMap: Map<String, List<CalendarListItem>>,
        val locale: Locale,
        val zoomState: ZoomLevel,
    ) : CalendarUiState

    data class RegionPicker(val regionList: List<Region>) : CalendarUiState

    data class SolnoLix(
        val data: SolnoLixScreenData,
        val isSpecialSolnoLix: Boolean,
        val zoomState: ZoomLevel
    ) : CalendarUiState
}
