package com.velrobex.yunocalendar.revamp.ui.calendarevents

import com.velrobex.yunocalendar.testing.texts
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The agenda lists the device calendar's events of this month. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room below the month grid for both days
class CalendarEventsActivityTest {

    /** Robolectric has no calendar provider: one calendar and two instances this month. */
    class FakeCalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri.pathSegments[0] == "calendars") {
                cursor.addRow(arrayOf(1L, "me@example.com", "Me", "me@example.com", "com.google", "700", 1, 0xFF3366CC.toInt()))
            } else {
                val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 9) }
                listOf("Dentist visit", "Team dinner").forEachIndexed { i, title ->
                    val start = day.timeInMillis + i * 86_400_000L
                    cursor.addRow(arrayOf(i + 1L, i + 1L, title, "", 0xFF3366CC.toInt(), "", start, start + 3_600_000L, 0, null, null, null, null, null))
                }
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun listsTheDeviceCalendarEvents() {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(CalendarEventsActivity::class.java, Intent(app, CalendarEventsActivity::class.java)).setup().get()
        var shown = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if (shown.contains("Team dinner")) break
            Thread.sleep(50)
        }
        assertTrue(shown.toString() + activity.viewModel.adapterItems, shown.contains("Dentist visit") && shown.contains("Team dinner"))
    }
}
