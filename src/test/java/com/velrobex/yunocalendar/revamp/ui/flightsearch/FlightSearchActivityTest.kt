package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Flight search opened for a day: with two airports picked, Search opens a search URL for them and the day; the fields open their pickers. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchActivityTest {

    @Test
    fun searchOpensTheUrlForBothAirportsAndTheDate() {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FlightSearchActivity::class.java).putExtra(FlightSearchActivity.DEPARTURE_DATE_KEY, "20260310")
        val open = { Robolectric.buildActivity(FlightSearchActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() } }
        val activity = open()
        // Before any airport is picked, Search opens the flight site itself.
        assertEquals("https://www.skyscanner.com/", search(activity))
        val viewModel = activity.getViewModel()
        viewModel.setDepartureAirport(Airport(code = "CDG", iata = "CDG", name = "Paris Charles de Gaulle"))
        viewModel.setArrivalAirport(Airport(code = "NRT", iata = "NRT", name = "Tokyo Narita"))
        val binding = activity.binding7!!
        binding.executePendingBindings()
        assertEquals("(CDG) Paris Charles de Gaulle", binding.textViewOrigin.text.toString())
        val url = search(activity)
        assertTrue(url, url.contains("cdg") && url.contains("nrt") && url.contains("260310"))

        // The destination field opens the arrival airport picker; one way hides the return date and leaves it out of the URL.
        binding.textViewDestination.performClick()
        assertEquals(5561, shadowOf(activity).nextStartedActivityForResult.requestCode)
        (binding as app.databinding.FlightSearchBinding).mboundView5.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.textViewReturnDate.visibility)
        assertEquals(View.VISIBLE, binding.textViewDepartureDate.visibility)
        assertTrue(search(activity).endsWith("/nrt/260310/"))

        // The next search starts from both airports of this one.
        val next = open().binding7!!.also { it.executePendingBindings() }
        assertEquals(listOf("(CDG) Paris Charles de Gaulle", "(NRT) Tokyo Narita"), listOf(next.textViewOrigin.text.toString(), next.textViewDestination.text.toString()))
    }

    /** Clicks Search and returns the address it opens. */
    private fun search(activity: FlightSearchActivity): String {
        activity.binding7!!.ourfloatingActionButton.performClick()
        var started: Intent? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        return started.dataString!!
    }
}
