package com.velrobex.yunocalendar.revamp.ui.photoviewpager

import com.velrobex.yunocalendar.testing.allViews
import com.velrobex.yunocalendar.testing.layOutOnPhone
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On a discovery's details, clicking its second image opens the gallery of its images at that image. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewPagerActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun clickingADiscoveryImageOpensTheGalleryAtIt() {
        val market = appGraph.dataManager.get().let { runBlocking { it.createAccount("marie@example.fr", "secret123"); it.loadDiscoveryPage(true) } }.data!!.third.first { it.title == "Strasbourg Christmas market" }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MeldeLorActivity.start(caller, market, null)
        val details = Robolectric.buildActivity(MeldeLorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val strip = allViews(details.window.decorView).filterIsInstance<RecyclerView>().first()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOutOnPhone(details.window.decorView); strip.childCount == 2 }
        allViews(strip.getChildAt(1)).first { it.hasOnClickListeners() }.performClick()

        val gallery = shadowOf(details).nextStartedActivity
        assertEquals(PhotoViewPagerActivity::class.java.name, gallery.component!!.className)
        assertEquals(listOf("https://images.backend.example/discoveries/102-1.jpg", "https://images.backend.example/discoveries/102-2.jpg"),
            GalleryItem.deserialiseList(gallery.getStringExtra("galleryItems")).map { it.imageUrl })
        val pager = Robolectric.buildActivity(PhotoViewPagerActivity::class.java, gallery).setup().get().findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(2 to 1, pager.adapter!!.count to pager.currentItem)
    }
}
