/*
 * Launches the web view activity with a urlKey extra. A full address is loaded into its web view
 * and its host is shown, while an empty one makes the activity finish during setup.
 */
package com.velrobex.yunocalendar.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Runs the app's initializers before every test, ahead of each launch.
     */
    @Before
    fun startApp() = AppStart.runInitializers()

    private fun launch(urlKey: String): WebViewActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("urlKey", urlKey)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensTheGivenPageAndShowsItsHost() {
        val activity = launch("https://www.example.org/events/2026")

        // lastLoadedUrl is recorded by Robolectric's shadow of the web view.
        assertEquals("https://www.example.org/events/2026", shadowOf(activity.webView).lastLoadedUrl)
        assertEquals("www.example.org", activity.urlView.text.toString())
    }

    @Test
    fun closesWithoutAnAddress() {
        assertTrue(launch("").isFinishing)
    }
}
