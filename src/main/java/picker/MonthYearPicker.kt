/*
 * Offers a month-and-year choice in an AlertDialog built around a layout that is inflated once,
 * when the picker is created. show fills the two NumberPicker wheels and opens the dialog, and
 * only the OK button updates the stored state and calls back.
 */
package picker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.velrobex.francecalendar.R
import java.text.DateFormatSymbols
import java.util.Locale

@SuppressLint("InflateParams")
class MonthYearPicker(val activity: Activity) {
    val view: View =
        activity.layoutInflater.inflate(R.layout.layout_month_year_picker, null)
    /**
     * These four stay null until show runs, and the OK handler relies on the pickers having been
     * set.
     */
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var yearPicker: NumberPicker? = null
    var monthPicker: NumberPicker? = null
    var selectedMonth = 0
    /**
     * Set on OK and never reset, so a later cancel leaves it true.
     */
    var confirmed = false

    /**
     * Shows the month and year wheels at [month] (0-based) of [year], the years from years[0] to
     * years[1], the months named in [locale]; OK hands [onSelected] the year and the 1-based month.
     */
    fun show(years: IntArray, locale: Locale, month: Int, year: Int, onSelected: (Int, Int) -> Unit) {
        monthPicker = view.findViewById<NumberPicker>(R.id.month_picker)!!.apply {
            minValue = 0
            maxValue = 11
            // DateFormatSymbols.months returns thirteen entries, so take(12) keeps one name for
            // each wheel position from 0 to 11.
            displayedValues = DateFormatSymbols(locale).months.take(12).toTypedArray()
            value = month
        }
        yearPicker = view.findViewById<NumberPicker>(R.id.year_picker)!!.apply {
            minValue = years[0]
            maxValue = years[1]
            value = year
        }
        builder = AlertDialog.Builder(activity).setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                confirmed = true
                selectedMonth = monthPicker!!.value
                onSelected(yearPicker!!.value, selectedMonth + 1)
            }
            .setNegativeButton(android.R.string.cancel, null)
        dialog = builder!!.show()
    }
}
