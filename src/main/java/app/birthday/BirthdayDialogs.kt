/*
 * Formats and edits a birthday date. The text form and the picker both start from qo0.h, which
 * falls back to a default date when it gives null. The picker sends its result to SettingsCallback
 * and is limited to dates from 1 January 1900 up to today.
 */
package app.birthday

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.callbacks.SettingsCallback
import com.google.android.gms.internal.ads.qo0
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.velrobex.francecalendar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object BirthdayDialogs {

    fun formatBirthday(context: Context, locale: Locale): String {
        val birthday = qo0.h(context)
        val cal = Calendar.getInstance()
        if (birthday == null) {
            // Calendar months are zero-based, so 0 is January. The time of day keeps the current
            // clock value but does not appear in a date pattern.
            cal.set(1900, 0, 1)
        } else {
            cal.time = birthday
        }
        // The pattern comes from a string resource, so its layout can differ between app
        // translations while month names follow the given locale.
        val format = SimpleDateFormat(context.getString(R.string.date_format_pattern), locale)
        return format.format(cal.time)
    }

    fun showBirthdayPicker(
        context: Context,
        fragmentManager: FragmentManager?,
        selectedDays: Int,
        isSnackbarVisible: Boolean,
        snackbarListener: DialogInterface.OnDismissListener?
    ) {
        val birthday = qo0.h(context)
        val cal = Calendar.getInstance()
        // Setting day of year 1 after year 1980 makes the picker's default 1 January 1980 when no
        // birthday is found.
        cal.set(Calendar.YEAR, 1980)
        cal.set(Calendar.DAY_OF_YEAR, 1)
        if (birthday != null) {
            cal.time = birthday
        }
        // The month is passed zero-based, as Calendar gives it.
        val datePickerDialog = DatePickerDialog.newInstance(
            SettingsCallback(context),
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH),
        )

        datePickerDialog.setOnDismissListener(snackbarListener)

        val now = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)

        datePickerDialog.setTitle(context.getString(R.string.birthday))
        // The maximum is the current moment, so a future birthday cannot be chosen.
        datePickerDialog.setMaxDate(now)
        datePickerDialog.setMinDate(startDate)
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1)
        // selectedDays is used as the first day of the week, so it should be a Calendar day
        // constant such as Calendar.MONDAY.
        datePickerDialog.setFirstDayOfWeek(selectedDays)
        // isSnackbarVisible switches the picker's dark theme.
        datePickerDialog.setThemeDark(isSnackbarVisible)
        // A null fragmentManager throws NullPointerException here, after the dialog has already
        // been configured.
        datePickerDialog.show(fragmentManager!!, "birthdayPickerDialog")
    }

}
