/*
 * Opens the date picker at today's year and month, with the same arguments as
 * SelectCurrentMonthHandler: the month is shifted from zero-based, and the day is -1.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import java.util.Calendar

internal class SelectTodayHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {

    override fun invoke() {
        val calendar = Calendar.getInstance()
        viewModel.view?.showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, -1)
    }
}
