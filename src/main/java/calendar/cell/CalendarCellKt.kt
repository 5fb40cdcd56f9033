/*
 * Renders calendar day cells in Jetpack Compose. DrawCalendarCell picks a cell composable from the
 * item's calendarCell.type, and for most types wraps it in a click handler and, on the current
 * day, a border. DrawCellGrid lays a flat list of items out row by row, with a fixed number of
 * cells per Row, and passes each item's list position down as cellIndex. DrawCellList and
 * DrawWeekNumberColumn resolve a Country from two flavor strings and call DrawCellGrid with their
 * own column count, aspect ratio and isToday flag. DrawWeekNumberColumn also draws a row of labels
 * above the grid.
 */
package calendar.cell

import calendar.cell.todayBorderColor as q
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import calendarutil.isCurrentDay
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import country.CountryFlavor as Country
import calendar.cell.drawCalendarCell as LabelCell
import calendar.cell.CalendarCell as DayCell
import calendar.cell.CalendarCell as HorizontalDayCell
import calendar.cell.CalendarCell as PrimaryFullDayCell
import calendar.cell.FestivalTextCell as LocalizedDayCell
import calendar.cell.SingleFestivalCell as SecondaryFullDayCell
import calendar.cell.emptyCell as BlankCellStart
import calendar.cell.calendarFooter as BlankCellEnd
import calendar.cell.contentBox as BlankCell
import androidx.compose.ui.res.dimensionResource as dimenToDp
import theme.CalendarShapes
import units.dpToSp

/**
 * Chooses the composable for one cell by calendarCell.type. Types 0 to 5 get a clickable modifier
 * that calls onClick with the item and cellIndex; a null onClick leaves the cell clickable but
 * doing nothing. Type 6 cells get the modifier untouched, and any other type emits nothing. In a
 * DrawCellGrid row, a slot that emits nothing takes no space, so the other weighted cells share
 * its width.
 */
@Composable
fun DrawCalendarCell(
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    calendarCellItem: CalendarCellItem,
    cellIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((CalendarCellItem, Int) -> Unit)? = { calendarCellItem, _ -> },
    isToday: Boolean = false,
    badge: Int?,
    showBorder: Boolean = true,
    showWeekNumber: Boolean = false,
    showFestival: Boolean = false,
    showMoon: Boolean = false,
    showHijri: Boolean = false,
    showTamil: Boolean = false,
    languageCode: String,
    country: Country,
    isHorizontal: Boolean = false,
    showDate: Boolean = true,
    showMarker: Boolean = false
) {
    // Types 1 to 5 all build the same modifier. When the cell is not selected and isCurrentDay
    // holds, it is a border (width from a dimension resource, drawn with q() and
    // CalendarShapes.cellShape) followed by clickable; otherwise it is clickable alone.
    when (calendarCellItem.calendarCell.type) {
        0 -> {
            // Type 0 never gets the current-day border, and it is the only type that receives
            // showBorder.
            val cellModifier = modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
            LabelCell(
                isSelected,
                calendarCellItem,
                cellModifier,
                showTamil,
                languageCode,
                badge,
                showBorder,
                country
            )
        }
        1 -> {
            // The current day gets a border unless the cell is selected
            val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                val borderWidth = dimenToDp(
                    if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                )
                modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                    .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
            } else {
                modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
            }
            // DayCell is an import alias of CalendarCell; types 1, 2 and 3 all pass it the same
            // eleven arguments.
            DayCell(
                isSelected,
                calendarCellItem,
                cellModifier,
                badge,
                showWeekNumber,
                showFestival,
                showMoon,
                showHijri,
                showTamil,
                country,
                showMarker
            )
        }
        2, 3 -> {
            if (isHorizontal) {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                // HorizontalDayCell, like DayCell, is an import alias of CalendarCell.
                HorizontalDayCell(
                    isSelected,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    country,
                    showMarker
                )
            } else {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                DayCell(
                    isSelected,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    country,
                    showMarker
                )
            }
        }
        4 -> {
            // When showDate is true, types 4 and 5 get cells that also take isHighlighted and
            // languageCode. When it is false, both fall back to LocalizedDayCell, the
            // FestivalTextCell alias, which takes languageCode but not isHighlighted. These two
            // calls are the only place isHighlighted is used.
            if (showDate) {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                // PrimaryFullDayCell is another alias of CalendarCell, called here with
                // isHighlighted and languageCode added to the type 1 argument list.
                PrimaryFullDayCell(
                    isSelected,
                    isHighlighted,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    languageCode,
                    country,
                    showMarker
                )
            } else {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                LocalizedDayCell(
                    isSelected,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    languageCode,
                    country,
                    showMarker
                )
            }
        }
        5 -> {
            if (showDate) {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                // SecondaryFullDayCell is the SingleFestivalCell alias and takes the same thirteen
                // arguments, in the same order, as the type 4 call.
                SecondaryFullDayCell(
                    isSelected,
                    isHighlighted,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    languageCode,
                    country,
                    showMarker
                )
            } else {
                val cellModifier = if (!isSelected && isCurrentDay(calendarCellItem)) {
                    val borderWidth = dimenToDp(
                        if (!isSelected) R.dimen.today_border_width else R.dimen.large_dialog_cell_today_border_width
                    )
                    modifier.border(borderWidth, q(), CalendarShapes.cellShape)
                        .clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                } else {
                    modifier.clickable { onClick?.invoke(calendarCellItem, cellIndex) }
                }
                LocalizedDayCell(
                    isSelected,
                    calendarCellItem,
                    cellModifier,
                    badge,
                    showWeekNumber,
                    showFestival,
                    showMoon,
                    showHijri,
                    showTamil,
                    languageCode,
                    country,
                    showMarker
                )
            }
        }
        6 -> {
            // Only a few fixed grid positions get country-specific content
            if (isToday && cellIndex == 35 || !isToday && (cellIndex == 40 || cellIndex == 47)) {
                // Because && binds tighter than ||, the test reads (isToday and index 35) or (not
                // isToday and index 40 or 47). isToday here is the grid flag, true from
                // DrawWeekNumberColumn and false from DrawCellList. With 7 columns, 40 and 47 are
                // the sixth cell of rows 6 and 7. With the 6-column default, 35 is the last cell
                // of row 6.
                BlankCellStart(isSelected, modifier, country)
            } else if (isToday && cellIndex == 41 || !isToday && (cellIndex == 41 || cellIndex == 48)) {
                // Index 41 matches in both modes: it is the last cell of row 6 in a 7-column grid
                // and the last cell of row 7 in a 6-column grid. Index 48 is the last cell of row
                // 7 with 7 columns.
                BlankCellEnd(isSelected, modifier, country)
            } else {
                // contentBox receives only the modifier, so selection and country cannot change
                // these cells.
                BlankCell(modifier)
            }
        }
        else -> {
        }
    }
}

/**
 * Draws a 7-column grid of square cells (aspect ratio 1.0) with the isToday flag false, so type 6
 * cells use indices 40 and 47 for start content and 41 and 48 for end content. The flavor strings
 * are turned into a Country on each composition. badge defaults to 1 here, whereas the other
 * composables in this file give it no default.
 */
@Composable
fun DrawCellList(
    isSelected: Boolean = false,
    calendarCellItemList: List<CalendarCellItem>,
    onClick: ((CalendarCellItem, Int) -> Unit)? = { _, _ -> },
    badge: Int? = 1,
    showBorder: Boolean = true,
    showWeekNumber: Boolean = false,
    showFestival: Boolean = false,
    showMoon: Boolean = false,
    showHijri: Boolean = false,
    showTamil: Boolean = false,
    languageCode: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    isHorizontal: Boolean = false,
    showDate: Boolean = true,
    showMarker: Boolean = true,
) {
    val country = Country.fromFlavors(countryFlavor, targetAudienceFlavor)
    DrawCellGrid(
        isSelected = isSelected,
        calendarCellItemList = calendarCellItemList,
        onClick = onClick,
        isToday = false,
        columns = 7,
        weight = 1.0f,
        badge = badge,
        showBorder = showBorder,
        showWeekNumber = showWeekNumber,
        showFestival = showFestival,
        showMoon = showMoon,
        showHijri = showHijri,
        showTamil = showTamil,
        languageCode = languageCode,
        country = country,
        isHorizontal = isHorizontal,
        showDate = showDate,
        showMarker = showMarker
    )
}

/**
 * Lays calendarCellItemList out in Rows of columns cells, in list order, so item i sits in row i /
 * columns and column i % columns. For example, with 7 columns item 40 is row 5, column 5, both
 * counted from zero. Each cell gets an equal weight of the row width, an aspect ratio of weight
 * (width over height, so 1.15 is wider than tall) and 0.6dp padding. An empty list draws an empty
 * Column.
 */
@Composable
fun DrawCellGrid(
    isSelected: Boolean = false,
    calendarCellItemList: List<CalendarCellItem>,
    onClick: ((CalendarCellItem, Int) -> Unit)? = { _, _ -> },
    isToday: Boolean = false,
    columns: Int = 7,
    weight: Float = 1f,
    badge: Int?,
    showBorder: Boolean,
    showWeekNumber: Boolean = false,
    showFestival: Boolean = false,
    showMoon: Boolean = false,
    showHijri: Boolean = false,
    showTamil: Boolean = false,
    languageCode: String,
    country: Country,
    isHorizontal: Boolean = false,
    showDate: Boolean = true,
    showMarker: Boolean = false
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Counts items across all rows and becomes each cell's cellIndex. columns must be at least
        // 1: the index only advances inside the for loop, so with no columns the while loop would
        // never end.
        var currentlyAtIndex = 0
        while (currentlyAtIndex < calendarCellItemList.size) {
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // The last row may run past the end of the list, and those slots emit nothing, so
                // its fewer weighted cells share the full row width. For example, 38 items in 7
                // columns give a sixth row holding only items 35 to 37.
                for (index in 1..columns) {
                    if (currentlyAtIndex < calendarCellItemList.size) {
                        val calendarCellItem = calendarCellItemList[currentlyAtIndex]
                        // The grid-level isSelected is passed on as isHighlighted, and every cell
                        // is drawn with isSelected false. As a result, the current-day border in
                        // DrawCalendarCell depends only on isCurrentDay.
                        DrawCalendarCell(
                            isSelected = false,
                            isHighlighted = isSelected,
                            calendarCellItem = calendarCellItem,
                            cellIndex = currentlyAtIndex,
                            modifier = Modifier.weight(1f).aspectRatio(weight).padding(0.6.dp),
                            onClick = onClick,
                            isToday = isToday,
                            badge = badge,
                            showBorder = showBorder,
                            showWeekNumber = showWeekNumber,
                            showFestival = showFestival,
                            showMoon = showMoon,
                            showHijri = showHijri,
                            showTamil = showTamil,
                            languageCode = languageCode,
                            country = country,
                            isHorizontal = isHorizontal,
                            showDate = showDate,
                            showMarker = showMarker
                        )
                    }
                    // Advances even for slots past the end of the list, which is what ends the
                    // while loop after the last Row.
                    currentlyAtIndex++
                }
            }
        }
    }
}

/**
 * Draws a row of weekNumbers labels above a grid of weeks columns (default 6), with cells of
 * aspect ratio 1.15 and the isToday flag true, so type 6 cells use indices 35 and 41. Labels and
 * cells both use weight 1 and 0.6dp outer padding, so the labels line up with the grid columns
 * when weekNumbers holds weeks entries. An empty weekNumbers list leaves the label row empty.
 */
@Composable
fun DrawWeekNumberColumn(
    isSelected: Boolean = false,
    calendarCellItemList: List<CalendarCellItem>,
    onClick: ((CalendarCellItem, Int) -> Unit)? = { _, _ -> },
    weeks: Int = 6,
    weekNumbers: List<String> = emptyList(),
    badge: Int?,
    showBorder: Boolean = true,
    showWeekNumber: Boolean = false,
    showFestival: Boolean = false,
    showMoon: Boolean = false,
    showHijri: Boolean = false,
    showTamil: Boolean = false,
    languageCode: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    isHorizontal: Boolean = false,
    showDate: Boolean = true,
    showMarker: Boolean = true
) {
    val country = Country.fromFlavors(countryFlavor, targetAudienceFlavor)
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each label takes an equal share of the row. The 0.6dp padding sits outside the
            // rounded background and the 2dp padding inside it. The text size is a dimension
            // resource converted by dpToSp.
            weekNumbers.forEachIndexed { index, weekNumber ->
                // The first label uses the month background, the others the week background
                Text(
                    text = weekNumber,
                    modifier = Modifier.padding(0.6.dp)
                        .weight(1f)
                        .wrapContentHeight()
                        .background(
                            if (index == 0) {
                                colorResource(R.color.colorWeekNumberLabelMonthBackground)
                            } else {
                                colorResource(R.color.colorWeekNumberLabelWeekBackground)
                            },
                            CalendarShapes.cellShape
                        )
                        .padding(2.dp),
                    fontSize = dpToSp(dimenToDp(R.dimen.week_number_text_size)),
                    color = colorResource(R.color.colorWeekNumberLabel),
                    textAlign = TextAlign.Center
                )
            }
        }
        DrawCellGrid(
            isSelected = isSelected,
            calendarCellItemList = calendarCellItemList,
            onClick = onClick,
            isToday = true,
            columns = weeks,
            weight = 1.15f,
            badge = badge,
            showBorder = showBorder,
            showWeekNumber = showWeekNumber,
            showFestival = showFestival,
            showMoon = showMoon,
            showHijri = showHijri,
            showTamil = showTamil,
            languageCode = languageCode,
            country = country,
            isHorizontal = isHorizontal,
            showDate = showDate,
            showMarker = showMarker
        )
    }
}
