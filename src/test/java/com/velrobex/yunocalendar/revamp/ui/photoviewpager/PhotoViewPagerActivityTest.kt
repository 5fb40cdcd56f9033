/*
 * Opens a discovery's details through clickDiscoveryMedia and checks the intent its image click
 * started. The intent targets the gallery activity, and its galleryItems extra deserialises to the
 * discovery's two image URLs in order. Building the gallery from that intent gives a pager of two
 * pages.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager

import com.velrobex.yunocalendar.testing.clickDiscoveryMedia
import androidx.viewpager.widget.ViewPager
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a discovery's details, clicking its second image opens the gallery of its images at that image. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewPagerActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun clickingADiscoveryImageOpensTheGalleryAtIt() {
        val details = clickDiscoveryMedia("Strasbourg Christmas market", 2, 1)

        // nextStartedActivity takes the intent that the image click started.
        val gallery = shadowOf(details).nextStartedActivity
        assertEquals(PhotoViewPagerActivity::class.java.name, gallery.component!!.className)
        assertEquals(listOf("https://images.backend.example/discoveries/102-1.jpg", "https://images.backend.example/discoveries/102-2.jpg"),
            GalleryItem.deserialiseList(gallery.getStringExtra("galleryItems")).map { it.imageUrl })
        val pager = Robolectric.buildActivity(PhotoViewPagerActivity::class.java, gallery).setup().get().findViewById<ViewPager>(R.id.view_pager)!!
        // currentItem counts from 0, so 1 is the second, clicked image.
        assertEquals(2 to 1, pager.adapter!!.count to pager.currentItem)
    }
}
