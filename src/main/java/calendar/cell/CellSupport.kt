/*
 * Gives the cell composables the names they call: extension properties that read a
 * CalendarCellItem's calCell and event list, getter-style functions over the date models'
 * properties, and composable wrappers that reorder or rebind arguments before calling the cell
 * text and badge composables. Nothing here holds state, and each call reads the model again and
 * forwards straight through.
 */
package calendar.cell

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CLunarDate
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.HijriDate
import com.velrobex.calendardatamodel.model.HindiDate
import com.velrobex.calendardatamodel.model.JawaDate
import com.velrobex.calendardatamodel.model.TamilDate
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import country.CountryFlavor

// The cell's day and its dates, under the names the cell composables use.
val CalendarCellItem.tmCalendarDay: CalCell get() = calCell
/**
 * tmCalendarDay above and these three are interchangeable: each getter reads calCell on every
 * access and keeps nothing of its own.
 */
val CalendarCellItem.calendarCell: CalCell get() = calCell
val CalendarCellItem.day: CalCell get() = calCell
val CalendarCellItem.date: CalCell get() = calCell
val CalendarCellItem.cellEvents: List<NcCalendarEvent> get() = calendarEventList

/**
 * These functions share their names with properties. Callers write isSchoolHoliday() or
 * isVisible() and Kotlin resolves the call to these functions, while the bare name still reads the
 * property.
 */
fun CalCell.isSchoolHoliday(): Boolean = isSchoolHoliday
fun FestDay.isVisible(): Boolean = isVisible
/**
 * The event stores this colour as an Int, and it is returned as that Int, not as a Compose Color.
 * Callers convert it before drawing.
 */
val NcCalendarEvent.displayColor: Int get() = color
/**
 * getVerticalDisplayText runs on every read, because nothing is cached here.
 */
val CLunarDate.verticalDisplayText: String get() = getVerticalDisplayText()

/**
 * Getter-style wrappers (getXxx()) over the date models' properties, so cell code written with
 * getter calls keeps working. Each returns its property as is: the String ones pass null through,
 * and the Int ones return the numeric day or month unchanged.
 */
fun CLunarDate.getIntLunarDayOfMonth(): Int = intLunarDayOfMonth
fun HijriDate.getIntLunarDayOfMonth(): Int = intLunarDayOfMonth
fun HijriDate.getDisplayText(): String? = displayText
fun JawaDate.getJawaDayOfMonth(): String? = jawaDayOfMonth
fun JawaDate.getJawaPasaran(): String? = jawaPasaran
fun HindiDate.getIntHindiDayOfMonth(): Int = intHindiDayOfMonth
fun HindiDate.getIntHindiMonth(): Int = intHindiMonth
fun HindiDate.getHindiMonth(): String? = hindiMonth
fun HindiDate.getYear(): String? = year
fun HindiDate.getDisplayText(): String? = displayText
fun TamilDate.getIntTamilDayOfMonth(): Int = intTamilDayOfMonth
fun TamilDate.getIntTamilMonth(): Int = intTamilMonth
fun TamilDate.getTamilMonth(): String? = tamilMonth
fun TamilDate.getTamilYear(): String? = tamilYear
fun TamilDate.getDisplayText(): String? = displayText

/** A festival title or other text of a cell. */
@Composable
fun CellText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = fontWeight,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    style = style,
)

/** The badges of a festival cell: [EventIndicators] under the festival cells' argument names. */
@Composable
fun HolidayIndicators(
    isLarge: Boolean,
    data: CalendarCellItem,
    showChineseLunar: Boolean,
    showThaiChineseHoliday: Boolean,
    showHijri: Boolean,
    showTamil: Boolean,
) = EventIndicators(isLarge, data, showChineseLunar, showThaiChineseHoliday, showHijri, showTamil)

/** The lunar date of a festival cell, in the festival cells' argument order. */
@Composable
fun ChineseLunarDateText(
    data: CalendarCellItem,
    country: CountryFlavor,
    isLargeDialog: Boolean,
    showBadge: Boolean,
    highlighted: Boolean,
) = ChineseLunarDateText(isLargeDialog, data, showBadge, highlighted, country)

/** The Tamil date laid over a festival cell. */
@Composable
fun BoxScope.TamilDateText(
    isLargeDialog: Boolean,
    data: CalendarCellItem,
    showBadge: Boolean,
    highlighted: Boolean,
) = Column { TamilDateText(isLargeDialog, data, showBadge, highlighted) }
