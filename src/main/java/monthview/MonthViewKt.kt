/*
 * Adapts the interactive calendar's UI data to the drawing composables in calendar.cell. The title
 * card takes its month from the data result and passes a fixed region of "france". The grid picks
 * one of two drawers by whether week numbers are given, and folds its many display flags into the
 * fewer flags those drawers accept.
 */
package monthview

import androidx.compose.runtime.Composable
import app.calendar.ui.CalendarMonthTitleUiData
import calendar.cell.DrawCellList
import calendar.cell.DrawWeekNumberColumn
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalMonth

/** The interactive calendar's month title card; a tap passes the shown month on. */
@Composable
fun CalendarMonthTitle(data: CalendarMonthTitleUiData, onClick: (CalMonth) -> Unit) {
    // The result may carry no month; the click handler then does nothing, because the callback
    // only runs through let on a non-null month.
    val calMonth = data.calMonthDataResult.data
    calendar.cell.CalendarMonthTitle(
        calMonth = calMonth,
        locale = data.languageCode,
        region = "france",
        onMonthTitleClick = { calMonth?.let(onClick) },
    )
}

/**
 * The month grid of the interactive calendar: [cells] in rows of seven, or by week in [weeks]
 * columns under their labels when [weekNumbers] are given. [isStyle2] marks the selected-style grid.
 */
@Composable
fun CalendarMonthGrid(
    isStyle2: Boolean,
    cells: List<CalendarCellItem>,
    onClick: (CalendarCellItem, Int) -> Unit,
    weeks: Int,
    weekNumbers: List<String>,
    redTint: Int,
    showDayOfWeekBackground: Boolean,
    showChineseLabel: Boolean,
    showHijri: Boolean,
    showJawa: Boolean,
    showHindi: Boolean,
    showTamil: Boolean,
    languageCode: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    showHorseRace: Boolean,
    showFestivalImage: Boolean,
    showSchoolHoliday: Boolean,
) {
    // An empty week-number list selects the plain cell list, and in that case weeks is not passed
    // on at all.
    if (weekNumbers.isNotEmpty()) {
        // Several flags are merged here: Hijri or Jawa turn on showHijri, and Tamil or Hindi turn
        // on showTamil. The marker shows when horse races or school holidays are on, or when
        // redTint is non-zero; for example, redTint 0 with both flags false gives no marker.
        DrawWeekNumberColumn(
            isSelected = isStyle2,
            calendarCellItemList = cells,
            onClick = onClick,
            weeks = weeks,
            weekNumbers = weekNumbers,
            badge = 1,
            showBorder = showDayOfWeekBackground,
            showWeekNumber = true,
            showFestival = showFestivalImage,
            showMoon = showChineseLabel,
            showHijri = showHijri || showJawa,
            showTamil = showTamil || showHindi,
            languageCode = languageCode,
            countryFlavor = countryFlavor,
            targetAudienceFlavor = targetAudienceFlavor,
            showMarker = showHorseRace || showSchoolHoliday || redTint != 0,
        )
    } else {
        // Same folding of flags as the week-number branch, minus the badge, weeks and week-number
        // arguments that only the column drawer takes.
        DrawCellList(
            isSelected = isStyle2,
            calendarCellItemList = cells,
            onClick = onClick,
            showBorder = showDayOfWeekBackground,
            showFestival = showFestivalImage,
            showMoon = showChineseLabel,
            showHijri = showHijri || showJawa,
            showTamil = showTamil || showHindi,
            languageCode = languageCode,
            countryFlavor = countryFlavor,
            targetAudienceFlavor = targetAudienceFlavor,
            showMarker = showHorseRace || showSchoolHoliday || redTint != 0,
        )
    }
}
