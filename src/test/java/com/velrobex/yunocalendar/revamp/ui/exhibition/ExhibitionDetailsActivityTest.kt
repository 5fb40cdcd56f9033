/*
 * Builds ExhibitionDetailsActivity from an intent whose "exhibition" extra holds JSON. It checks
 * the four texts shown, then each button's effect, reading every effect back from the activity's
 * shadow as the next started intent, in click order. A last case passes a JSON array instead of an
 * object and expects the screen to be finishing right after setup.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/**
 * Nothing in the app starts the exhibition details, so the test opens them with the extra the screen reads:
 * it shows the exhibition, adds it to the calendar, opens its website, directions and full-screen image.
 */
@RunWith(RobolectricTestRunner::class)
class ExhibitionDetailsActivityTest {

    @Test
    fun showsAnExhibitionAndOpensCalendarWebsiteDirectionsAndImage() {
        AppStart.runInitializers()
        // numberOfDays 3 makes the end date two days after the start. The date text and the
        // endTime extra both assert this.
        val json = """{"imageUrl": "https://images.example/monet.jpg", "eventName": "Monet in Giverny", "eventLocation": "Musée de l'Orangerie",
            "categoryLabels": [{"localeName": "en", "title": "Painting"}], "startDate": 20260310, "numberOfDays": 3,
            "eventUrl": "www.musee-orangerie.fr", "latitude": 48.8638, "longitude": 2.3226}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ExhibitionDetailsActivity::class.java).putExtra("exhibition", json)
        val screen = Robolectric.buildActivity(ExhibitionDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the map image loads after a delay
        // Both helpers throw through !! if the id is missing from the layout.
        fun text(id: Int) = screen.findViewById<TextView>(id)!!.text.toString()
        fun click(id: Int) = screen.findViewById<View>(id)!!.performClick()
        assertEquals(listOf("Painting", "Monet in Giverny", "10 March 2026 - 12 March 2026", "Musée de l'Orangerie"),
            listOf(text(R.id.text_view_event_category), text(R.id.text_view_event_name), text(R.id.text_view_event_date), text(R.id.text_view_event_location)))

        click(R.id.button_add_to_calendar)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val insert = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, insert.action to insert.data)
        // beginTime and endTime are millisecond extras, read back in the default time zone.
        // Calendar.MONTH counts from 0, so 2 is the third month. The end day must be the start day
        // plus 2 for a 3-day run.
        val begin = Calendar.getInstance().apply { timeInMillis = insert.getLongExtra("beginTime", 0) }
        val end = Calendar.getInstance().apply { timeInMillis = insert.getLongExtra("endTime", 0) }
        assertEquals(listOf(2026, 2, 10, 12), listOf(begin.get(Calendar.YEAR), begin.get(Calendar.MONTH), begin.get(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH)))
        assertEquals("Monet in Giverny", insert.getStringExtra("title"))

        click(R.id.text_view_visit_website)
        assertEquals("http://www.musee-orangerie.fr", shadowOf(screen).nextStartedActivity.dataString)
        click(R.id.text_view_get_directions)
        // Only the geo: prefix with both coordinates is fixed; the query after ? is not checked.
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.startsWith("geo:48.8638,2.3226?"))

        click(R.id.image_view_event)
        val full = shadowOf(screen).nextStartedActivity
        assertEquals(FullScreenExhibitionImageActivity::class.java.name to "https://images.example/monet.jpg", full.component!!.className to full.getStringExtra("imageUrl"))
        // The full-screen image activity must accept the imageUrl extra it is started with and
        // stay open.
        assertFalse(Robolectric.buildActivity(FullScreenExhibitionImageActivity::class.java, full).setup().get().isFinishing)

        // An extra that is no exhibition closes the screen.
        val broken = Intent(RuntimeEnvironment.getApplication(), ExhibitionDetailsActivity::class.java).putExtra("exhibition", "[]")
        assertTrue(Robolectric.buildActivity(ExhibitionDetailsActivity::class.java, broken).setup().get().isFinishing)
    }
}
