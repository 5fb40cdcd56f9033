package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import android.Manifest
import com.velrobex.yunocalendar.testing.appGraph
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The month calendar opened on a day shows that day's details (its holiday, the user's note and a birthday of another year) and adds an event on that day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CalendarCellDetailsTest {

    @Test
    fun christmasDayShowsItsHolidayNoteAndBirthdayAndAddsAnEvent() {
        AppStart.runInitializers()
        val dataManager = appGraph.dataManager.get()
        runBlocking {
            dataManager.saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true))
            dataManager.setReminderEnabled(true) // as a new install has it, whatever an earlier test switched
            dataManager.addNote(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 25) }, "Lunch at grandma's", true)
            dataManager.addBirthday(Calendar.getInstance().apply { set(1990, Calendar.DECEMBER, 25) }, "Margaux")
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(Main2Activity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val screen = ComposeScreen(main)
        screen.settle()
        main.viewModel2.screenNavigator.navigateToInteractiveScreen(2026, 12, 25)
        // The day's details carry the find-flight button, which the month grid and the home tab lack.
        val findFlight = main.getString(R.string.flight_search_button_find_flight)
        screen.waitForText(findFlight, 40)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(findFlight, "Christmas Day", "Lunch at grandma's", "Reminders", "Remind me: On the day")) && texts.any { "Margaux" in it } && "Upcoming notes" !in texts)

        // With the calendar permission, the day's event button opens the calendar app on that day.
        screen.click(main.getString(R.string.calendar_events))
        val insert = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        val begin = Calendar.getInstance().apply { timeInMillis = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) }
        assertEquals(listOf(2026, Calendar.DECEMBER, 25), listOf(begin[Calendar.YEAR], begin[Calendar.MONTH], begin[Calendar.DAY_OF_MONTH]))
    }
}
