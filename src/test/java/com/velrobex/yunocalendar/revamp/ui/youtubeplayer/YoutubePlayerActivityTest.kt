package com.velrobex.yunocalendar.revamp.ui.youtubeplayer

import com.velrobex.yunocalendar.testing.allViews
import com.velrobex.yunocalendar.testing.layOutOnPhone
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On a discovery's details, clicking its video opens the player, which loads that video once the player is ready. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun clickingADiscoveryVideoPlaysItInThePlayer() {
        val guide = appGraph.dataManager.get().let { runBlocking { it.createAccount("marie@example.fr", "secret123"); it.loadDiscoveryPage(true) } }.data!!.third.first { it.title == "Online guide: GR20 in spring" }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MeldeLorActivity.start(caller, guide, null)
        val details = Robolectric.buildActivity(MeldeLorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val strip = allViews(details.window.decorView).filterIsInstance<RecyclerView>().first()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOutOnPhone(details.window.decorView); strip.childCount == 1 }
        allViews(strip.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()

        val next = shadowOf(details).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name to "gr20guide01", next.component!!.className to next.getStringExtra("VIDEO_ID"))
        val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, next).setup().get()
        // The player starts on the system's sticky connectivity broadcast, which Robolectric does not send.
        player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val web = allViews(player.window.decorView).filterIsInstance<WebView>().single()
        // The page's script would report the player ready; the listener then loads the video.
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run { sendYouTubeIFrameAPIReady(); sendReady() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("loadVideo('gr20guide01'"))
    }
}
