package com.velrobex.yunocalendar.revamp.ui.youtubeplayer

import com.velrobex.yunocalendar.testing.allViews
import com.velrobex.yunocalendar.testing.clickDiscoveryMedia
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a discovery's details, clicking its video opens the player, which loads that video once the player is ready. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun clickingADiscoveryVideoPlaysItInThePlayer() {
        val details = clickDiscoveryMedia("Online guide: GR20 in spring", 1, 0)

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
