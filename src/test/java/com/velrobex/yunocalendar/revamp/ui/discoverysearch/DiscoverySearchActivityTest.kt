/*
 * Opens the Culture discovery list against a local BackendServer and selects its search menu item.
 * It then types two queries into the search screen: one word that appears only in field names and
 * one that matches a single discovery. JUnit builds a new instance for each test, so the field
 * initializer starts a fresh server each time. The base URL property is set before the
 * initializers run and is cleared in stop().
 */
package com.velrobex.yunocalendar.revamp.ui.discoverysearch

import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.layOutOnPhone
import android.app.Activity
import com.velrobex.yunocalendar.testing.appGraph
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import backend.BackendServer
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

/** The discovery list's search item opens the search, which lists the server's discoveries matching a word. */
@RunWith(RobolectricTestRunner::class)
class DiscoverySearchActivityTest {
    /**
     * Started on construction; stop() is the only place that shuts it down.
     */
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("yunocalendar.api.baseUrl")
    }

    @Test
    fun searchingAWordListsTheMatchingDiscovery() {
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
        AppStart.runInitializers()
        val graph = appGraph
        runBlocking { graph.dataManager.get().createAccount("marie@example.fr", "secret123") }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DiscoveryListActivity.start(caller, Category(1, emptyList(), listOf(LocalizedLabel("en", "Culture")), "🎭", "#7B1FA2"))
        val list = Robolectric.buildActivity(DiscoveryListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Calls the menu handler directly with a fake item carrying the search id, instead of
        // inflating and tapping the toolbar menu.
        list.onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        val next = shadowOf(list).nextStartedActivity
        assertEquals(DiscoverySearchActivity::class.java.name, next.component!!.className)
        val search = Robolectric.buildActivity(DiscoverySearchActivity::class.java, next).setup().get()
        val searchView = findSearchView(search.window.decorView)!!
        // Field names and links are not what the user reads: "title" matches nothing.
        searchView.setQuery("title", true)
        // A fixed 20 passes, about 2 s of looper time and 1 s real, because no text marks the
        // arrival of an empty result.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOutOnPhone(search.window.decorView); Thread.sleep(50) }
        assertTrue(texts(search.window.decorView).toString(), "Free first Sunday at the museums" !in texts(search.window.decorView))
        searchView.setQuery("strasbourg", true)
        var shown = emptyList<String>()
        // Keeps the last texts seen, so a failing assertion shows what was on screen.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutOnPhone(search.window.decorView)
            shown = texts(search.window.decorView)
            if ("Strasbourg Christmas market" in shown) break
            Thread.sleep(50)
        }
        // Checks both that the match appears and that the other Culture discovery is left out.
        assertTrue(shown.toString(), shown.contains("Strasbourg Christmas market") && !shown.contains("Free first Sunday at the museums"))
    }

    /**
     * Depth-first walk that returns the first SearchView it reaches, or null if the tree has none.
     */
    private fun findSearchView(view: View): SearchView? = when (view) {
        is SearchView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSearchView(view.getChildAt(it)) }
        else -> null
    }
}
