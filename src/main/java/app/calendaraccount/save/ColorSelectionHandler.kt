/*
 * Applies the color picked for one account row and writes the account back into the view model's
 * accounts list at the row index captured when the picker opened.
 */
package app.calendaraccount.save

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.velrobex.calendar2u.data.model.NcCalendarAccount

class ColorSelectionHandler(
    private val owner: CalendarAccountDialog,
    private val account: NcCalendarAccount,
    private val index: Int
) : ColorPickerDialogListener {
    override fun onColorSelected(dialogId: Int, color: Int) {
        val viewModel = owner.getViewModel()
        val item = account
        val position = index
        // picking the calendar's own color clears the custom color
        if (item.color == color) {
            item.customColor = 0
        } else {
            item.customColor = color
        }
        val list = viewModel.accounts.value!!
        list[position] = item

        // Reassigning the same list notifies the accounts observers; the !! above requires the
        // list to be loaded.
        viewModel.accounts.value = list
    }

    override fun onDialogDismissed(dialogId: Int) {
        // nothing to do
    }
}
