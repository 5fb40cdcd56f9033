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

    /** A day-of-week header cell for the given Calendar day (1 = Sunday ... 7 = Saturday). */
    constructor(calendarFirstDayOfWeekNumberPosition: Int) : this(
        type = TYPE_NONE,
        calendarFirstDayOfWeekNumberPosition = calendarFirstDayOfWeekNumberPosition
    )

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_WEEKDAY = 1
        const val TYPE_SATURDAY = 2
        const val TYPE_SUNDAY = 3
        const val TYPE_FESTIVE = 4
        const val TYPE_PUBLIC_HOLIDAY = 5
        const val TYPE_OPTIONAL_HOLIDAY = 6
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
        visible.any { it.isPublicHoliday } -> CalCell.TYPE_PUBLIC_HOLIDAY
        visible.any { it.isOptionalHoliday } -> CalCell.TYPE_OPTIONAL_HOLIDAY
        visible.isNotEmpty() -> CalCell.TYPE_FESTIVE
        dayOfWeek == Calendar.SUNDAY -> CalCell.TYPE_SUNDAY
        dayOfWeek == Calendar.SATURDAY -> CalCell.TYPE_SATURDAY
        else -> CalCell.TYPE_WEEKDAY
    }
    return if (newType == type) this else copy(type = newType)
}

/** Same as [CalCell.updateViewType], for callers that pass the cell as an argument. */
@JvmName("updateViewTypeOf")
fun updateViewType(calCell: CalCell): CalCell = calCell.updateViewType()
