package calendar.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.velrobex.francecalendar.R

/** The colours of the calendar cells (day-night resources). */
object CellColors {
    /** Text drawn over a cell's highlight or badge. */
    @Composable
    fun text(): Color = colorResource(R.color.colorCalendarPrimaryText)

    /** A weekday label on a working day. */
    @Composable
    fun weekdayLabel(): Color = colorResource(R.color.cell_weekday_label)

    /** A weekday label on a weekend day. */
    @Composable
    fun weekendLabel(): Color = colorResource(R.color.cell_weekend_label)

    /** The Hijri, Hindi and Tamil dates. */
    @Composable
    fun secondaryDateText(): Color = colorResource(R.color.cell_secondary_date_text)

    /** The first day of a Hijri, Hindi or Tamil month: its text and frame, and its background. */
    @Composable
    fun firstDayText(): Color = colorResource(R.color.cell_first_day_text)

    @Composable
    fun firstDayBackground(): Color = colorResource(R.color.cell_first_day_background)

    /** The icons over the coloured event, birthday and note badges. */
    @Composable
    fun iconTint(): Color = Color.White

    /** The translucent backing of texts drawn over festival pictures, in dark and light themes. */
    @Composable
    fun darkOverlay(): Color = colorResource(R.color.cell_dark_overlay)

    @Composable
    fun lightOverlay(): Color = colorResource(R.color.cell_light_overlay)

    /** The weekday label cell: weekends and the selected weekday stand out. */
    @Composable
    fun weekdayLabelBackground(calendarWeekDay: Int, isSelectedDate: Boolean): Color = colorResource(
        when {
            isSelectedDate && (calendarWeekDay == java.util.Calendar.SUNDAY || calendarWeekDay == java.util.Calendar.SATURDAY) ->
                R.color.cell_weekend_label_background
            else -> R.color.cell_weekday_label_background
        }
    )

    /** The frame of today's cell. */
    @Composable
    fun todayBorder(): Color = colorResource(R.color.cell_today_border)
}

/** The frame of today's cell, as the cell grid names it. */
@Composable
fun todayBorderColor(): Color = CellColors.todayBorder()
