/*
 * Handles taps on solar term items. Each tap first passes the activity and two labels to j90.o. If
 * the term's year falls within a year range read for the activity, the main calendar screen opens
 * on that term's date.
 */
package app.solarterms

import android.content.Intent
import app.date.formatCalendarDefault
import calendar.solarterm.SolarTermItemModel
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import java.util.Calendar

class SolarTermClickListener(
    private val activity: SolarTermsActivity,
) : SolarTermItemModel.TermClickListener {
    override fun onTermClick(position: Int, term: SolarTerm) {
        j90.o(activity, "SolarTermsActivity", "Solar Term Click")
        val calendar = term.getCalendar()
        val year = calendar.get(Calendar.YEAR)
        val range = qo0.m(activity)
        // The range is read as [min, max] with both ends inclusive. For example, with 1900 to
        // 2100, a term in 2101 returns without opening anything.
        val minYear = range[0]
        val maxYear = range[1]
        if (year !in minYear..maxYear) {
            return
        }
        val intent = Intent(activity, Main2Activity::class.java)
        // The date is passed as yyyyMMdd text, so the receiving screen gets year, month and day as
        // one eight-digit string.
        val strDate = calendar.formatCalendarDefault("yyyyMMdd")
        intent.putExtra("VIEW_CALENDAR_CELL", strDate)
        activity.startActivity(intent)
    }

    override fun onHeaderClick() {
    }
}
