/*
 * Tests SolarTermsActivity opened with KEY_YEAR 2026. It polls until the adapter has items and the
 * list has laid-out children. It then checks the adapter's terms: ignoring entries with a null or
 * empty key leaves exactly 24, all in 2026. A known term must be among the shown texts. It also
 * checks that the screen finishes when opened without a year.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm

import com.velrobex.yunocalendar.testing.texts
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import calendar.solarterm.SolarTermAdapter
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The solar terms screen opened for a year lists that year's 24 terms under month headers. */
@RunWith(RobolectricTestRunner::class)
class SolarTermsActivityTest {

    @Test
    fun listsTheYearsTwentyFourTerms() {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SolarTermsActivity::class.java).putExtra(SolarTermsActivity.KEY_YEAR, 2026)
        val activity = Robolectric.buildActivity(SolarTermsActivity::class.java, intent).setup().get()
        val list = activity.viewDataBinding!!.recyclerView
        // Up to 200 rounds of idling and a 50 ms sleep, about 10 s, waiting for both adapter items
        // and laid-out rows.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0) break
            Thread.sleep(50)
        }
        // Entries with a null or empty key are excluded, so only terms are counted.
        val terms = (list.adapter as SolarTermAdapter).terms.filter { !it.key.isNullOrEmpty() }
        assertEquals(24, terms.size)
        assertTrue(terms.all { it.getCalendar().get(java.util.Calendar.YEAR) == 2026 })
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("Minor Cold"))

        // Opened without a year, the screen closes.
        val noYear = Robolectric.buildActivity(SolarTermsActivity::class.java, Intent(app, SolarTermsActivity::class.java)).setup().get()
        // With no year extra, the activity finishes during setup.
        assertTrue(noYear.isFinishing)
    }
}
