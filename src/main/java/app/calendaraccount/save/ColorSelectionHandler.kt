package app.calendaraccount.save

import com.velrobex.calendar2u.data.model.NcCalendarAccount

class ColorSelectionHandler(
    private val owner: CalendarAccountDialog,
    private val account: NcCalendarAccount,
    private val index: Int
) : uj.c_2 {
    override fun a(color: Int) {
        val viewModel = owner.getViewModel()
        val item = account
        val position = index
        // picking the calendar's own color clears the custom color
        if (item.color == color) {
            item.customColor = 0
        } else {
            item.customColor = color
        }
        // Throws if accounts holds no value. Writing the same list back is what notifies observers
        // of the in-place change.
        val list = viewModel.accounts.value!!
        list[position] = item

        viewModel.accounts.value = list
    }

    override fun b() {
        // nothing to do
    }
}
