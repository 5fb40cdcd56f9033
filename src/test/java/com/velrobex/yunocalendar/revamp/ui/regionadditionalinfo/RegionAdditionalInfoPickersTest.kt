/*
 * Tests the region-info pickers end to end under Robolectric. The photo viewer's menu leads to a
 * region picker listing zones, and a zone leads to a second picker of the same class listing its
 * académies. An académie starts the photo viewer with those académies as gallery items, positioned
 * at the chosen one. The private helpers carry all view access. open() builds an activity and
 * idles and lays it out until rows appear, and next() polls for the activity it started. rows()
 * and click() read the laid-out TextView children of the first RecyclerView found.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo

import com.velrobex.yunocalendar.testing.allViews
import com.velrobex.yunocalendar.testing.layOutOnPhone
import android.app.Activity
import com.velrobex.yunocalendar.testing.appGraph
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The school-holiday zones of the bundled region info: the photo viewer's map-marker entry opens the region
 * picker, a zone (region) opens its académies, and an académie opens the gallery at its page.
 */
@RunWith(RobolectricTestRunner::class)
class RegionAdditionalInfoPickersTest {

    @Test
    fun pickingAZoneAndAnAcademieOpensItsGalleryPage() {
        // Must run before any activity is built, since the viewer and pickers read app state it
        // sets up.
        AppStart.runInitializers()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoViewPagerActivity.start(caller, arrayListOf(GalleryItem("Zone A")), 0, true, false, true)
        // PhotoViewPagerActivity.start only queues an intent on the caller's shadow; the viewer is
        // built from that intent here.
        val viewer = Robolectric.buildActivity(PhotoViewPagerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The menu click is expected to start the region picker, which next() then picks up.
        shadowOf(viewer).clickMenuItem(1)
        val regions = open(RegionAdditionalInfoRegionPickerActivity::class.java, next(viewer))
        assertEquals("School holiday zones", regions.supportActionBar!!.title)
        assertEquals(listOf("Zone A", "Zone B", "Zone C"), rows(regions))

        // Picking a zone opens the same picker class again, titled with the zone name and listing
        // its académies.
        click(regions, "Zone B")
        val zones = open(RegionAdditionalInfoRegionPickerActivity::class.java, next(regions))
        assertEquals("Zone B", zones.supportActionBar!!.title)
        assertTrue(rows(zones).toString(), rows(zones).containsAll(listOf("Amiens", "Lille", "Rennes")))

        click(zones, "Lille")
        val gallery = next(zones)
        assertEquals(PhotoViewPagerActivity::class.java.name, gallery.component!!.className)
        // The gallery index must equal the row position of the chosen académie, and the gallery
        // items are the rows in list order.
        assertEquals(rows(zones).indexOf("Lille"), gallery.getIntExtra("selectedItemIndex", -1))
        assertEquals(rows(zones), GalleryItem.deserialiseList(gallery.getStringExtra("galleryItems")).map { it.title })
        assertTrue(zones.isFinishing)
        val pager = Robolectric.buildActivity(PhotoViewPagerActivity::class.java, gallery).setup().get()
            .findViewById<androidx.viewpager.widget.ViewPager>(com.velrobex.francecalendar.R.id.view_pager)!!
        // Compared as one pair, so a failure shows both the page count and the current page.
        assertEquals(rows(zones).size to rows(zones).indexOf("Lille"), pager.adapter!!.count to pager.currentItem)
    }

    @Test
    fun theZonePickerListsAZonesAcademiesAndOpensTheGalleryAtOne() {
        AppStart.runInitializers()
        val graph = appGraph
        // Region info is serialised with toJson and passed as an extra, as the picker expects it
        // in the intent.
        val info = runBlocking { graph.dataManager.get().getRegionInfo() }
        val intent = Intent(RuntimeEnvironment.getApplication(), RegionAdditionalInfoZonePickerActivity::class.java)
            .putExtra("additional_info_data", info.toJson()).putExtra("selected_region_index", 2)
        val zones = open(RegionAdditionalInfoZonePickerActivity::class.java, intent)
        assertEquals("Zone C", zones.supportActionBar!!.title)
        assertEquals(listOf("Créteil", "Montpellier", "Paris", "Toulouse", "Versailles"), rows(zones))

        click(zones, "Paris")
        val gallery = next(zones)
        assertEquals(PhotoViewPagerActivity::class.java.name, gallery.component!!.className)
        // "Paris" is the third row (Créteil 0, Montpellier 1, Paris 2), so the gallery opens at
        // index 2.
        assertEquals(2, gallery.getIntExtra("selectedItemIndex", -1))
    }

    /**
     * Builds the activity, then up to 50 rounds advance the looper clock by 100 ms and lay out the
     * decor view. RecyclerView creates children only after a layout pass. It returns even with no
     * rows, leaving the caller's assertions to fail.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutOnPhone(activity.window.decorView)
            if (rows(activity).isNotEmpty()) break
        }
        return activity
    }

    /**
     * Polls nextStartedActivity, which consumes the intent it returns. It throws after 50 rounds,
     * about 7.5 s, if no activity was started.
     */
    private fun next(activity: Activity): Intent {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started from $activity")
    }

    /**
     * Takes the first RecyclerView in the decor tree; first() throws if there is none.
     */
    private fun list(activity: Activity): ViewGroup = allViews(activity.window.decorView).first { it is androidx.recyclerview.widget.RecyclerView } as ViewGroup

    /**
     * Only rows currently laid out are read. Any child that is not a TextView throws
     * ClassCastException.
     */
    private fun rows(activity: Activity): List<String> = list(activity).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } }

    /**
     * Clicks the first row whose text matches exactly; first() throws if no laid-out row matches.
     */
    private fun click(activity: Activity, text: String) {
        val l = list(activity)
        (0 until l.childCount).map { l.getChildAt(it) as TextView }.first { it.text.toString() == text }.performClick()
    }
}
