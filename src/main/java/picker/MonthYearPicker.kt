package picker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.velrobex.francecalendar.R

@SuppressLint("InflateParams")
class MonthYearPicker(val activity: Activity) {
    /**
     * Inflated with no parent, so the root's own layout params are dropped; the lint warning for
     * this is suppressed above.
     */
    val view: View =
        activity.layoutInflater.inflate(R.layout.layout_month_year_picker, null)
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var yearPicker: NumberPicker? = null
    var monthPicker: NumberPicker? = null
    var selectedMonth = 0
    var confirmed = false
}
