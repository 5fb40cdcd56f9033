package com.velrobex.yunocalendar.testing

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs in, opens the details of the server's discovery titled [title] as its list does, and clicks the
 * [index]th of its [media] images or videos; returns the details screen, which started the viewer.
 */
fun clickDiscoveryMedia(title: String, media: Int, index: Int): Activity {
    val discovery = appGraph.dataManager.get().let { runBlocking { it.createAccount("marie@example.fr", "secret123"); it.loadDiscoveryPage(true) } }.data!!.third.first { it.title == title }
    val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    MeldeLorActivity.start(caller, discovery, null)
    val details = Robolectric.buildActivity(MeldeLorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    val strip = allViews(details.window.decorView).filterIsInstance<RecyclerView>().first()
    waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOutOnPhone(details.window.decorView); strip.childCount == media }
    allViews(strip.getChildAt(index)).first { it.hasOnClickListeners() }.performClick()
    return details
}
