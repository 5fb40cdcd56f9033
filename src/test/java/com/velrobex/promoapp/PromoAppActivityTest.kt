/*
 * Opens the date calculator's result screen, taps its promo card and starts the promo activity
 * from the intent that tap launched. With the backend rule serving the app list, the test waits
 * for two rows and checks their names in order. It then taps the first row and checks that the
 * link it opens is a view intent for that app.
 */
package com.velrobex.promoapp

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoAppActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theDateCalculatorsPromoCardListsTheServersAppsAndOpensOneInTheStore() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalculateDurationResultActivity::class.java)
            .putExtra("startDate", 0L).putExtra("endDate", 86_400L)
        val result = Robolectric.buildActivity(CalculateDurationResultActivity::class.java, intent).setup().get()
        result.findViewById<View>(R.id.cv_promo)!!.performClick()
        val promo = Robolectric.buildActivity(PromoAppActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        // The list is fetched in the background from the server's more-apps file.
        val list = promo.recyclerView
        waitFor { list.childCount == 2 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_view_name)!!.text.toString() }
        assertEquals(listOf("Tide Tables", "Metro Map"), names)
        list.getChildAt(0).performClick()
        val store = shadowOf(promo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the start of the link is fixed, and the full link is passed as the message so a
        // failure shows it.
        assertTrue(store.dataString, store.dataString!!.startsWith("market://details?id=com.example.tidetables&"))
    }
}
