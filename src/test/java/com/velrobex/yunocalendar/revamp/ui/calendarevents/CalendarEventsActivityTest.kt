/*
 * Tests the agenda against a FakeCalendarProvider registered under CalendarContract.AUTHORITY. The
 * provider builds its rows from the companion's events list and repeated row at each query. Tests
 * fill that shared state before registering the provider. The first test also changes it later, so
 * a refresh sees the new rows. The first test goes from the home screen's quick access to the
 * agenda, unticks a calendar, then refreshes after emptying the server's sessions. The second test
 * reads the third-party calendar repository directly to check how a recurring row is expanded.
 */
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
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendaraccount.save.CalendarAccountDialog
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.allViews
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.openMainScreen
import com.velrobex.yunocalendar.testing.ComposeScreen
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import com.velrobex.yunocalendar.testing.layOutOnPhone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The agenda lists the device calendar's events of this month. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room below the month grid for every day
class CalendarEventsActivityTest {
    /**
     * Besides answering calls, the rule's server state is reached by reflection in the first test
     * to drop sessions.
     */
    @get:Rule val backend = BackendRule()

    /** Robolectric has no calendar provider: two calendars and their instances ([events]: owner, title, hour on the 10th). */
    class FakeCalendarProvider : ContentProvider() {
        override fun onCreate() = true
        // MatrixCursor takes its columns from the caller's projection. addRow throws unless each
        // row has exactly that many values, so the calendar rows (8 values) and instance rows (14
        // values) must match the projections the app asks for.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri.pathSegments[0] == "calendars") {
                // Values are positional. 0xFF3366CC is an ARGB colour, and toInt keeps its bit
                // pattern as a negative Int.
                cursor.addRow(arrayOf(1L, "me@example.com", "Me", "me@example.com", "com.google", "700", 1, 0xFF3366CC.toInt()))
                cursor.addRow(arrayOf(2L, "family@example.com", "Family", "family@example.com", "com.google", "700", 1, 0xFFCC6633.toInt()))
            } else {
                events.forEachIndexed { i, (owner, title, hour) ->
                    val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, hour) }.timeInMillis
                    // args[0] is taken as the calendar owner. Index i gives both ids i+1, for
                    // example 1 for the first event.
                    if (owner == args!![0]) cursor.addRow(arrayOf(i + 1L, i + 1L, title, "", 0xFF3366CC.toInt(), "", start, start + 3_600_000L, 0, null, null, null, null, null))
                }
                repeated?.takeIf { args!![0] == "me@example.com" }?.let { cursor.addRow(it) }
            }
            return cursor
        }
        // Writes are not served: inserts return null, and deletes and updates report 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Static and shared across tests. Each test clears it before use.
             */
            val events = mutableListOf<Triple<String, String, Int>>()
            /** One repeated event's row of my calendar, as the provider gives it, or none. */
            var repeated: Array<Any?>? = null
        }
    }

    @Test
    fun listsTheDeviceCalendarEvents() {
        runBlocking {
            appGraph.dataManager.get().run { deleteCalendarAccounts(observeCalendars().first()) } // no choice left by an earlier test
            // This account's server session is the one the refresh step later empties.
            appGraph.dataManager.get().createAccount("marie@example.fr", "secret123")
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        FakeCalendarProvider.events.apply { clear(); add(Triple("family@example.com", "Team dinner", 8)); add(Triple("me@example.com", "Dentist visit", 10)) }
        // The provider reads events at query time, so the "Yoga class" added later appears on
        // refresh.
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        // Home's quick access "Calendar events" opens the agenda.
        val main = openMainScreen()
        ComposeScreen(main).click(main.getString(R.string.calendar_events))
        val agenda = shadowOf(main).nextStartedActivity
        assertEquals(CalendarEventsActivity::class.java.name, agenda.component!!.className)
        val activity = Robolectric.buildActivity(CalendarEventsActivity::class.java, agenda).setup().get()
        val list = allViews(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        // RecyclerView binds only rows in view, so each check idles, scrolls to the top and lays
        // out the phone-sized window before reading texts.
        val shows = { text: String -> shadowOf(Looper.getMainLooper()).idle(); list.scrollToPosition(0); layOutOnPhone(activity.window.decorView); text in texts(activity.window.decorView) }
        waitFor { shows("Dentist visit") && shows("Team dinner") }
        assertTrue(texts(activity.window.decorView).toString(), shows("Dentist visit") && shows("Team dinner"))

        // Unticking Family in the agenda's calendar settings takes its event off the list.
        shadowOf(activity).clickMenuItem(CalendarEventsActivity.MENU_ACTION_CALENDAR_EVENTS_SETTINGS)
        val root = (activity.supportFragmentManager.findFragmentByTag("CalendarAccountDFragment") as CalendarAccountDialog).dialog!!.window!!.decorView
        // Waits until both calendars, Me and Family, are bound as rows.
        waitFor { (allViews(root).firstOrNull { it is RecyclerView } as RecyclerView?)?.childCount == 2 }
        val family = allViews(root).filterIsInstance<RecyclerView>().first().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .single { row -> allViews(row).any { it is TextView && it.text.toString() == "Family" } }
        (allViews(family).first { it is CheckBox } as CheckBox).performClick()
        allViews(root).first { it is TextView && it.text.toString() == activity.getString(R.string.binding_calendar_account_save) }.performClick()
        waitFor { !shows("Team dinner") }
        assertTrue(texts(activity.window.decorView).toString(), !shows("Team dinner") && shows("Dentist visit"))

        // Refresh reads the device again; a session the server no longer knows is reported, not thrown.
        FakeCalendarProvider.events.add(Triple("me@example.com", "Yoga class", 9))
        (backend.server.state.javaClass.getDeclaredField("sessions").apply { isAccessible = true }.get(backend.server.state) as MutableMap<*, *>).clear()
        shadowOf(activity).clickMenuItem(CalendarEventsActivity.MENU_ACTION_CALENDAR_EVENTS_REFRESH_CALENDAR_EVENTS)
        val expired = "Your session has expired. Please log in again."
        waitFor { shows("Yoga class") && ShadowToast.getTextOfLatestToast() == expired }
        assertTrue(texts(activity.window.decorView).toString(), shows("Yoga class"))
        assertEquals(expired, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRepeatedEventKeepsItsLengthAndLeavesOutItsExcludedDay() {
        runBlocking { appGraph.dataManager.get().run { deleteCalendarAccounts(observeCalendars().first()) } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Daily at 18:00 from 10 March 2026, three times, an hour long as the phone writes it, the 11th excluded.
        val start = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 10, 18, 0) }.timeInMillis
        val day = 86_400_000L
        // The excluded instant is one day after start, formatted in UTC in RFC 5545 basic form,
        // which matches the 11th at 18:00 local time.
        val excluded = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(start + day)
        FakeCalendarProvider.events.clear()
        // End is 0, so the length comes only from the duration P3600S, which is 3600 seconds. The
        // rule asks for three daily occurrences, and the last column holds the excluded date.
        FakeCalendarProvider.repeated = arrayOf(7L, 7L, "Choir", "", 0xFF3366CC.toInt(), "", start, 0L, 0, "P3600S", "FREQ=DAILY;COUNT=3", null, null, excluded)
        try {
            Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
            val events = runBlocking { withTimeout(10_000) { appGraph.thirdPartyCalendarRepository.get().events.first { it.isNotEmpty() } } }
            // Occurrences on the 10th, 11th and 12th, minus the excluded 11th, leave two, each
            // ending 3,600,000 ms after it starts.
            assertEquals(listOf(start to start + 3_600_000L, start + 2 * day to start + 2 * day + 3_600_000L), events.map { it.startDate to it.endDate })
        } finally {
            // Resetting in finally keeps the repeated row out of any later query, even when the
            // assertion fails.
            FakeCalendarProvider.repeated = null
        }
    }
}
