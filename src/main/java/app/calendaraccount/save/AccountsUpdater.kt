/*
 * Observer callback that replaces the dialog view model's accountList contents with each emitted
 * list, clearing first so earlier entries do not remain.
 */
package app.calendaraccount.save

import com.velrobex.calendar2u.data.model.NcCalendarAccount

class AccountsUpdater(
    private val dialog: CalendarAccountDialog
) : Function1<List<NcCalendarAccount>, Unit> {

    override fun invoke(list: List<NcCalendarAccount>) {
        val viewModel = dialog.getViewModel()
        viewModel.accountList.clear()
        viewModel.accountList.addAll(list)
    }
}
