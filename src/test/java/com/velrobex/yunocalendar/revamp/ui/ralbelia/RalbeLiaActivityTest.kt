/*
 * Tests the airport picker (RalbeLiaActivity) under Robolectric with a BackendRule in place, once
 * by a typed query and once from a simulated GPS fix. Both tests follow the same path: build the
 * picker from an intent carrying the "isDeparture" flag, trigger a lookup, then idle the main
 * looper in a bounded polling loop until a row starting with "(CDG)" is listed. The first test
 * also checks that clicking that row finishes the picker with RESULT_OK. It then delivers the
 * picker's result intent to a separately built FlightSearchActivity.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia

import com.velrobex.yunocalendar.testing.texts
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The airport picker: a typed query lists the matching airport from the server; picking it returns it to flight search. */
@RunWith(RobolectricTestRunner::class)
class RalbeLiaActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aTypedQueryListsTheAirportAndThePickGoesBackToFlightSearch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, RalbeLiaActivity::class.java).putExtra("isDeparture", false)
        // setup() takes the activity through create, start and resume, so the data binding exists
        // before it is read below.
        val picker = Robolectric.buildActivity(RalbeLiaActivity::class.java, intent).setup().get()
        val binding = picker.viewDataBinding!!
        // Passing true submits the query, not just fills the field, which is what starts the
        // lookup.
        binding.searchView.setQuery("CDG", true)
        val list = binding.recyclerView
        // Up to 100 rounds of idling and a 50 ms sleep, about 5 s. Work finishing outside the main
        // looper gets time to post back. If nothing matches, the loop just ends and the assertion
        // below reports what was listed.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount > 0 && texts(list).any { it.startsWith("(CDG)") }) break
            Thread.sleep(50)
        }
        val row = list.getChildAt(0)
        // The message is the whole list's text, so a failure shows what was listed instead.
        assertTrue(texts(list).toString(), texts(row).contains("(CDG) Paris Charles de Gaulle Airport"))
        row.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Robolectric does not route results between activities, so flight search is built on its
        // own and is handed the picker's result by hand below.
        val flight = Robolectric.buildActivity(FlightSearchActivity::class.java, Intent(app, FlightSearchActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        flight.onActivityResult(5560, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Flushes pending data-binding updates; otherwise the text view may still hold its old
        // value when read.
        flight.binding7!!.executePendingBindings()
        assertEquals("(CDG) Paris Charles de Gaulle Airport", flight.binding7!!.textViewOrigin.text.toString())
    }

    @Test
    fun theDeparturePickerListsTheAirportsNearAFreshFix() {
        val app = RuntimeEnvironment.getApplication()
        // Location is allowed, but no provider holds a fix yet.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The GPS provider is enabled but has no last known location, so the picker must wait for
        // an update rather than read a cached fix.
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val intent = Intent(app, RalbeLiaActivity::class.java).putExtra("isDeparture", true)
        val picker = Robolectric.buildActivity(RalbeLiaActivity::class.java, intent).setup().get()
        // Idling first lets the picker register for location updates before the fix below is
        // simulated; a fix sent earlier would reach no listener.
        shadowOf(Looper.getMainLooper()).idle()
        // simulateLocation delivers this fix to the listeners registered on the shadowed
        // LocationManager.
        shadowOf(locations).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 49.0097; longitude = 2.5479 })
        val list = picker.viewDataBinding!!.recyclerView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(list).any { it.startsWith("(CDG)") }) break
            Thread.sleep(50)
        }
        assertTrue(texts(list).toString(), texts(list).contains("(CDG) Paris Charles de Gaulle Airport"))
    }
}
