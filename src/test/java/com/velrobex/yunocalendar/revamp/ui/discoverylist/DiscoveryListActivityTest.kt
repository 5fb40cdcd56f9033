/*
 * Runs the discovery list and details screens against a local BackendServer. Setup points the
 * app's API base URL at that server through a system property, then runs the app initializers and
 * creates an account. Each test opens the Culture list the way a caller would, through
 * DiscoveryListActivity.start, and polls until the server's data renders. Teardown stops the
 * server, clears the property and resets RxJava's scheduler hooks, so no later test inherits them.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist

import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.viewWithText
import com.velrobex.yunocalendar.testing.layOutOnPhone
import android.app.Activity
import com.velrobex.yunocalendar.testing.appGraph
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import com.velrobex.yunocalendar.revamp.ui.exhibition.FullScreenExhibitionImageActivity
import com.velrobex.francecalendar.R
import app.databinding.MeldeLorBinding
import com.velrobex.yunocalendar.testing.AppStart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A signed-in user opens the Culture list, as the app opens it, and then one of its discoveries; both come from the server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryListActivityTest {
    /**
     * lateinit because start() launches a fresh server before each test.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
        // The list selects its page on a 200 ms timer; on the test's clock it fires after the pager's first layout, as on a phone.
        RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.mainThread() }
        AppStart.runInitializers()
        val graph = appGraph
        // runBlocking returns only once the account exists, before any screen opens.
        runBlocking { graph.dataManager.get().createAccount("marie@example.fr", "secret123") }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("yunocalendar.api.baseUrl")
        RxJavaPlugins.reset()
    }

    private fun openCultureList(): DiscoveryListActivity {
        // Category id 1 with one English label; the list screen receives it through the intent
        // that start() builds.
        val culture = Category(1, emptyList(), listOf(LocalizedLabel("en", "Culture")), "🎭", "#7B1FA2")
        // A bare Activity acts as the caller, so the intent that start() fires can be taken from
        // its shadow and used to build the list.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DiscoveryListActivity.start(caller, culture)
        val list = Robolectric.buildActivity(DiscoveryListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Returns only after the Christmas market row shows, so callers always see loaded server
        // data.
        waitForText(list, "Strasbourg Christmas market")
        return list
    }

    @Test
    fun cultureListsItsCurrentDiscoveries() {
        val titles = texts(openCultureList().window.decorView)
        assertTrue(titles.toString(), titles.containsAll(listOf("Free first Sunday at the museums", "Strasbourg Christmas market")))
        assertFalse(titles.contains("Galette des rois tasting")) // another category
        assertFalse(titles.contains("Summer music festival")) // over
    }

    @Test
    fun openingADiscoveryShowsItsDetails() {
        val list = openCultureList()
        var row: View = viewWithText(list.window.decorView, "Free first Sunday at the museums")!!
        // Climbs from the title's TextView to the nearest ancestor that has a click listener,
        // since the title itself may not be clickable.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The click is only recorded on the list's shadow, so the test builds MeldeLorActivity
        // itself from the captured intent.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(MeldeLorActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(MeldeLorActivity::class.java, next).setup().get()
        waitForText(details, "1 rue de Rivoli, 75001 Paris") // address and phone come only with the full discovery
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Free first Sunday at the museums", "Permanent collections open to all",
            "Entry to the permanent collections is free on the first Sunday of the month.", "Booking may be required.", "+33 1 40 00 00 01")))
        assertFalse(shown.toString(), shown.any { it.startsWith("https://") })
        // The banner opens the full-screen image, the phone number the dialer, Directions the map.
        (details.binding as MeldeLorBinding).imageView.performClick()
        assertEquals(FullScreenExhibitionImageActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        viewWithText(details.window.decorView, "+33 1 40 00 00 01")!!.performClick()
        // Each nextStartedActivity call takes the recorded intent off the shadow, so each click is
        // checked right after it.
        assertEquals("tel:+33 1 40 00 00 01", shadowOf(details).nextStartedActivity.dataString)
        viewWithText(details.window.decorView, details.getString(R.string.binding_discovery_directions))!!.performClick()
        assertTrue(shadowOf(details).nextStartedActivity.dataString!!.startsWith("geo:48.86"))
    }

    /**
     * Polls up to 100 times. Each pass advances the main looper by 100 ms, lays the decor view out
     * at phone size so list rows exist, and sleeps 50 ms of real time. In the worst case that is
     * 10 s on the looper clock and 5 s real before the error, which lists the texts shown.
     */
    private fun waitForText(activity: Activity, text: String) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutOnPhone(activity.window.decorView)
            if (viewWithText(activity.window.decorView, text) != null) return
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not in ${texts(activity.window.decorView)}")
    }
}
