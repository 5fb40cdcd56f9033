package com.velrobex.calendardatamodel.model

import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * One cell of the month grid: a day with its other-calendar dates and fest days, a day-of-week
 * header (calendarFirstDayOfWeekNumberPosition, 1..7 as in Calendar) or an inactive blank.
 * Headers and blanks keep type TYPE_NONE; day cells carry a view type from the TYPE_* values.
 */
@Serializable
data class CalCell(
    val type: Int = TYPE_NONE,
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val dayOfWeek: Int = 0,
    val chineseLunarDate: CLunarDate? = null,
    val koreanLunarDate: KLunarDate? = null,
    val hijriDate: HijriDate? = null,
    val jawaDate: JawaDate? = null,
    val hindiDate: HindiDate? = null,
    val tamilDate: TamilDate? = null,
    val isSchoolHoliday: Boolean = false,
    val festDays: List<FestDay>? = null,
    val isCalendarCellNotActive: Boolean = false,
    val calendarFirstDayOfWeekNumberPosition: Int = 0
) {
    /** A blank cell; inactive when [isCalendarCellNotActive] is true. */
    constructor(isCalendarCellNotActive: Boolean) : this(
        type = TYPE_NONE,
        isCalendarCellNotActive = isCalendarCellNotActive
    )

    /** A day-of-week header cell for the given Calendar day (1 = Sunday ... 7 = Saturday), which the header's label reads as its [dayOfWeek]. */
    constructor(calendarFirstDayOfWeekNumberPosition: Int) : this(
        type = TYPE_NONE,
        dayOfWeek = calendarFirstDayOfWeekNumberPosition,
        calendarFirstDayOfWeekNumberPosition = calendarFirstDayOfWeekNumberPosition
    )

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_WEEKDAY = 1
        const val TYPE_SATURDAY = 2
        const val TYPE_SUNDAY = 3
        /** Two or more visible fest days: the grid's two-festival cell. */
        const val TYPE_FESTIVALS = 4
        /** One visible fest day (a festival, a public or a regional holiday): the grid's single-festival cell. */
        const val TYPE_FESTIVAL = 5
    }
}

/**
 * Recomputes the view type of a day cell from its visible fest days (after they were prepared for
 * the shown region), falling back to the day of the week. Headers and blanks are returned as they are.
 */
fun CalCell.updateViewType(): CalCell {
    if (type == CalCell.TYPE_NONE) return this
    val visible = festDays.orEmpty().filter { it.isVisible }
    val newType = when {
        visible.size >= 2 -> CalCell.TYPE_FESTIVALS
        visible.isNotEmpty() -> CalCell.TYPE_FESTIVAL
        dayOfWeek == Calendar.SUNDAY -> CalCell.TYPE_SUNDAY
        dayOfWeek == Calendar.SATURDAY -> CalCell.TYPE_SATURDAY
        else -> CalCell.TYPE_WEEKDAY
    }
    return if (newType == type) this else copy(type = newType)
}

/** Same as [CalCell.updateViewType], for callers that pass the cell as an argument. */
@JvmName("updateViewTypeOf")
fun updateViewType(calCell: CalCell): CalCell = calCell.updateViewType()
