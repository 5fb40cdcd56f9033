/*
 * Lists the shapes the calendar screen can take: initial, error, a month view, a region picker, or
 * a SolnoLix view, only one at a time.
 */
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

sealed interface CalendarUiState {
    object CalendarInitialState : CalendarUiState

    /**
     * message returns the same msg the state was built with.
     */
    data class CalendarErrorState(val msg: DialogText) : CalendarUiState { val message: DialogText get() = msg }

    data class CalendarMonthState(
        val data: CalendarMonthScreenUiData,
        val calendarMonthTitleUiData: CalendarMonthTitleUiData,
        val calendarMonthControlsUiData: CalendarMonthControlsUiData,
        val yunoEventListMap: Map<String, List<CalendarListItem>>,
        val locale: Locale,
        val zoomState: ZoomLevel,
    ) : CalendarUiState {
        /**
         * Read-only aliases that return the constructor fields directly.
         */
        val monthTitle: CalendarMonthTitleUiData get() = calendarMonthTitleUiData
        val monthNavigation: CalendarMonthControlsUiData get() = calendarMonthControlsUiData
    }

    /**
     * Carries the regions the user can choose from.
     */
    data class RegionSelectionState(val regionList: List<Region>) : CalendarUiState

    /**
     * Like the month state, this keeps its own zoom level, next to a flag and its screen data.
     */
    data class SolnoLixState(
        val data: SolnoLixScreenData,
        val isSpecialSolnoLix: Boolean,
        val zoomState: ZoomLevel
    ) : CalendarUiState
}
