package datepicker

import azan.AzanDialogFragment
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

/**
 * The prayer times dialog's date picker result (kind 6, target the dialog): the picked day becomes
 * the dialog's date. The account screen's birthday picker (kind 5, target the screen) saves the birthday.
 */
class CalendarSource(private val kind: Int, private val target: Any) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (kind == 5) (target as AccountActivity).accountViewModel.birthdaySelected(year, monthOfYear, dayOfMonth)
        if (kind == 6) (target as AzanDialogFragment).onAzanDateSet(year, monthOfYear, dayOfMonth)
    }
}
