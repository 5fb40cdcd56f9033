/*
 * Turns a tap on a calendar cell into a date-picker request on the view model's view, using the
 * cell's own year, month and day.
 */
package app.calendar.main

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class CalendarCellClickHandler(
    private val viewModel: Main2ViewModel,
) : (CalendarCellItem, Int) -> Unit {

    override fun invoke(calendarCellItem: CalendarCellItem, index: Int) {
        // Only day types 1 through 5 open the picker; any other type does nothing, as does a null
        // view.
        when (calendarCellItem.calendarDay.type) {
            1, 2, 3, 4, 5 -> viewModel.view?.showDatePicker(
                calendarCellItem.calendarDay.year,
                calendarCellItem.calendarDay.month,
                calendarCellItem.calendarDay.day,
            )
            else -> { }
        }
    }
}
