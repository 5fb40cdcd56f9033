/*
 * Turns a month data result into the screen state for one calendar month. LOADING maps to the
 * initial state. A SUCCESS that carries data builds the grid, title and navigation-button data,
 * then wraps them with the event map, locale and zoom level in a month state. Any other status, or
 * a SUCCESS without data, becomes an error state whose text comes from the exception message or a
 * generic string resource. It runs as an extension on Interactive2ViewModel because it reads
 * initialYear and initialMonth and asks dataManager for the day index, user id and locale.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.calendar.ui.CalendarMonthTitleUiData
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataResult
import app.calendar.datamanager.InteractiveCalendarMonthData
import app.calendar.datamanager.DataResult.Status as ResponseStatus
import app.dialog.DialogText
import app.interactive.flow.CalendarMonthControlsUiData
import app.interactive.flow.CalendarMonthScreenUiData
import app.interactive.flow.ZoomLevel
import java.util.Calendar
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import app.util2.Logger2

internal suspend fun Interactive2ViewModel.buildCalendarMonthState(
    monthResult: DataResult<*>,
    solnoLixResult: DataResult<*>,
    holidays: List<ChineseZodiac>,
    monthOptions: ZoomLevel,
): CalendarUiState {
    when (monthResult.status) {
        ResponseStatus.LOADING -> {
            return CalendarUiState.CalendarInitialState
        }

        ResponseStatus.SUCCESS -> {
            // A payload of any other non-null type throws ClassCastException here instead of
            // reaching the error branch.
            val monthData = monthResult.data as InteractiveCalendarMonthData?
            if (monthData == null) {
                // missing data is reported like a failed load
                val errorMessage = monthResult.exception?.let { exception ->
                    exception.localizedMessage ?: exception.message
                }
                // The localized message is preferred, falling back to the plain message; the
                // generic resource string is used only when there is no exception or both messages
                // are null.
                val dialogText = if (errorMessage != null) {
                    DialogText.DynamicString(errorMessage)
                } else {
                    DialogText.ResourceString(R.string.error_occurred)
                }
                return CalendarUiState.CalendarErrorState(
                    msg = dialogText
                )
            }

            val year = monthData.year
            val month = monthData.month
            Logger2.d(
                "getAccountSettingsFlow getMonthlyArrangedCalCell year: $year   month: $month"
            )
            val calendarCellItems = monthData.calendarCellItems
            val weekNumberUiLabels = monthData.weekNumberLabels
            val yunoEventMap = monthData.yunoEventMap
            val accountSettings = monthData.accountSettings
            // Style 2 replaces the fixed seven-column grid with a column count that dataManager
            // computes from this year, month and first day of the week.
            val isIndustryCalendar = accountSettings.calendarStyle == 2
            val firstDayOfWeek = accountSettings.calendarFirstDayOfWeek
            val defaultSpanCount = 7
            val columnNumber = if (isIndustryCalendar) {
                dataManager.getDayIndex(year, month, firstDayOfWeek)
            } else {
                defaultSpanCount
            }
            val columns = columnNumber
            val languageCode = dataManager.getCurrentUserId()
            // Integer division drops any partial row: 42 cells in 7 columns give 6 rows, while 40
            // cells give 5.
            val rows = calendarCellItems.size / columns
            val pigFree = "france".equals("malaysia", ignoreCase = true)
            val copyright = DialogText.ResourceString(R.string.calendar_copyright)
            val calendarMonthScreenUiData = CalendarMonthScreenUiData(
                accountSettings = accountSettings,
                columns = columns,
                rows = rows,
                languageCode = languageCode,
                pigFree = pigFree,
                calendarCellItems = calendarCellItems,
                weekNumberUiLabels = weekNumberUiLabels,
                holidays = holidays,
                copyright = copyright
            )

            val titleData = CalendarMonthTitleUiData(
                region = monthData.regionToShow,
                calMonthDataResult = solnoLixResult as DataResult<CalMonth>,
                accountSettings = accountSettings,
                languageCode = languageCode
            )

            // The previous-month button is hidden only in January of initialYear, so navigation
            // cannot move back past that year.
            val isLeftButtonVisible = !(
                month == 1 &&
                    year == initialYear
            )
            val isRightButtonVisible = !(
                month == 12 &&
                    year == initialMonth
            )
            // In January the label is the previous year as digits, or empty if that year is before
            // initialYear; in any other month it is the previous month's short name.
            val leftButtonText = if (month == 1) {
                val leftButtonYear = year - 1
                when {
                    leftButtonYear >= initialYear -> leftButtonYear.toString()
                    else -> ""
                }
            } else {
                // Calendar months count from 0, hence month - 1. Day 1 is set so that stepping the
                // month cannot spill over from today's day of month, for example the 31st into a
                // shorter month. For month 3 the step lands on February, giving the locale's short
                // name in upper case, or an empty string if there is none.
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month - 1
                calendar[Calendar.DAY_OF_MONTH] = 1

                calendar.add(Calendar.MONTH, -1)
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    dataManager.getLocale()
                )?.uppercase()
                    ?: ""
            }

            // In December the label is the next year as digits or empty, depending on the bound
            // checked below; other months get the following month's short name through the same
            // Calendar steps as the left button.
            val rightButtonText = if (month == 12) {
                val rightButtonYear = year + 1
                when {
                    rightButtonYear > initialMonth -> ""
                    else -> rightButtonYear.toString()
                }
            } else {
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month - 1
                calendar[Calendar.DAY_OF_MONTH] = 1

                calendar.add(Calendar.MONTH, 1)
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    dataManager.getLocale()
                )?.uppercase()
                    ?: ""
            }
            val calendarMonthControlsUiData = CalendarMonthControlsUiData(
                year = year,
                month = month,
                isLeftButtonVisible = isLeftButtonVisible,
                isRightButtonVisible = isRightButtonVisible,
                leftButtonText = leftButtonText,
                rightButtonText = rightButtonText
            )

            // monthOptions is passed through unchanged as zoomState, so the caller's zoom level
            // carries into every rebuilt month state.
            return CalendarUiState.CalendarMonthState(
                data = calendarMonthScreenUiData,
                calendarMonthTitleUiData = titleData,
                calendarMonthControlsUiData = calendarMonthControlsUiData,
                yunoEventListMap = yunoEventMap,
                locale = dataManager.getLocale(),
                zoomState = monthOptions
            )
        }

        else -> {
            // Covers every status other than LOADING and SUCCESS, using the same message fallback
            // as the missing-data case.
            val errorMessage = monthResult.exception?.let { exception ->
                exception.localizedMessage ?: exception.message
            }
            val dialogText = if (errorMessage != null) {
                DialogText.DynamicString(errorMessage)
            } else {
                DialogText.ResourceString(R.string.error_occurred)
            }
            return CalendarUiState.CalendarErrorState(
                msg = dialogText
            )
        }
    }
}
