package almanac

import java.util.Calendar
import java.util.Locale

/** The almanac screen as its view model drives it: the toolbar title and the pager of day pages. */
interface AlmanacView {
    fun setToolbarTitle(title: String)

    /** Shows the page of [calendar], building the pages around it when it is not loaded. */
    fun updateViewPager(calendar: Calendar)

    fun showNextDate()

    fun showPreviousDate()

    fun showDatePickerDialog(calendar: Calendar, locale: Locale)
}
