package app.interactive.flow

import app.dialog.DialogText
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/**
 * The month grid of the interactive calendar: [columns] x [rows] cells (weekday headers first),
 * the week-number labels, the month's zodiacs ([holidays]) and the copyright line under the grid.
 */
data class CalendarMonthScreenUiData(
    val accountSettings: AccountSettings,
    val columns: Int,
    val rows: Int,
    val languageCode: String,
    val pigFree: Boolean,
    val calendarCellItems: List<CalendarCellItem>,
    val weekNumberUiLabels: List<String>,
    val holidays: List<ChineseZodiac>,
    val copyright: DialogText,
) {
    /** The grid's cells, column count, week-number labels, label language and copyright, as the screen names them. */
    val calendarCells: List<CalendarCellItem> get() = calendarCellItems
    val month: Int get() = columns
    val dayOfWeekLabels: List<String> get() = weekNumberUiLabels
    val dateLabel: String get() = languageCode
    val copyrightText: DialogText get() = copyright
}
