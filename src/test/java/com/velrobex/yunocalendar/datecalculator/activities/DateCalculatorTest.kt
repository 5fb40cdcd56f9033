/*
 * Presses calculate on the untouched duration form and checks the intent it starts. It then copies
 * that intent, puts chosen start and end seconds on the copy, hands it to the result screen and
 * checks the duration text.
 */
package com.velrobex.yunocalendar.datecalculator.activities

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class DateCalculatorTest {

    @Test
    fun calculatesTheDurationBetweenTwoDates() {
        AppStart.runInitializers()
        // The form hands its start and end on to the result screen.
        val form = Robolectric.buildActivity(CalculateDurationActivity::class.java).setup().get()
        form.findViewById<Button>(R.id.button_calculate)!!.performClick()
        val preview = shadowOf(form).nextStartedActivity
        assertEquals(CalculateDurationResultActivity::class.java.name, preview.component!!.className)
        // The different fallbacks, -1 and -2, make a missing extra fail the check instead of
        // matching; the untouched form sends the same start and end.
        assertEquals(preview.getLongExtra("startDate", -1), preview.getLongExtra("endDate", -2))

        val start = LocalDateTime.of(2026, 1, 1, 0, 0).toEpochSecond(ZoneOffset.UTC)
        val end = LocalDateTime.of(2027, 3, 15, 0, 0).toEpochSecond(ZoneOffset.UTC)
        val intent = Intent(preview).putExtra("startDate", start).putExtra("endDate", end)
        val result = Robolectric.buildActivity(CalculateDurationResultActivity::class.java, intent).setup().get()
        // 2026-01-01 plus one year is 2027-01-01, plus two months is 2027-03-01, and plus 14 days
        // is 2027-03-15.
        assertEquals("1 year 2 months 14 days", result.findViewById<TextView>(R.id.text_view_duration)!!.text.toString())
    }
}
