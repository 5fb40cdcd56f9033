/*
 * Opens the default date picker on the current view, starting from the given Calendar with today's
 * date as a further argument. The picked LocalDate is handed back as a Calendar.
 */
package app.birthday2

import app.date.calendarFromLocalDate
import app.date.toLocalDate2 as toLocalDate
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import java.time.LocalDate
import java.util.Calendar

class ShowDatePickerCoroutine(
    private val viewModel: BirthdayViewModel,
    private val calendar: Calendar,
    private val onDateSelected: (Calendar) -> Unit
) {
    suspend operator fun invoke() {
        val locale = viewModel.dataManager.locale
        val settings = viewModel.dataManager.getCalendarSettings()

        val view = viewModel.view
        // With no view, nothing is shown and onDateSelected is never called, although locale and
        // settings are still fetched.
        if (view != null) {
            Main2View.DatePickerDefaults.showDefaultDatePicker(
                view,
                locale,
                settings.calendarFirstDayOfWeek,
                calendar.toLocalDate(),
                LocalDate.now(),
                {
                    // The picked LocalDate is converted back to a Calendar for the callback.
                    onDateSelected(calendarFromLocalDate(it))
                }
            )
        }
    }
}
