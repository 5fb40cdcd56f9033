package datepicker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import calendarview.CalendarGrid
import java.util.Calendar
import java.util.Locale

/**
 * A dialog with a month grid that starts on [currentDate], its weeks starting as in [locale]. A tap
 * on a day reports it to [listener] and closes the dialog.
 */
class DatePickerDialogFragment : DialogFragment() {
    var listener: CalendarGrid.OnCalendarSelectedListener? = null
    var currentDate: Calendar = Calendar.getInstance()
    var locale: Locale = Locale.getDefault()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val grid = CalendarGrid(requireContext())
        grid.firstDayOfWeek = Calendar.getInstance(locale).firstDayOfWeek
        grid.date = currentDate.timeInMillis
        grid.onCalendarSelectedListener = CalendarGrid.OnCalendarSelectedListener { picked ->
            listener?.onCalendarSelected(picked)
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireContext())
            .setView(grid)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
