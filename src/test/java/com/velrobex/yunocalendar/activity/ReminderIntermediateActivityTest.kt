/*
 * Starts the reminder activity with a dateKey and checks that it launches the main screen. It then
 * runs the main screen with that same intent until its Compose navigation settles, and checks the
 * destination. The key 20261225 must arrive as the calendar day route with year 2026, data 12 and
 * dayOfMonth 25.
 */
package com.velrobex.yunocalendar.activity

import android.content.Intent
import com.velrobex.yunocalendar.testing.appGraph
import android.os.Looper
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A reminder notification's tap hands its day on to the main screen, which opens that day's calendar. */
@RunWith(RobolectricTestRunner::class)
class ReminderIntermediateActivityTest {

    @Test
    fun aReminderOpensItsDay() {
        AppStart.runInitializers()
        val graph = appGraph
        runBlocking { graph.dataManager.get().saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true)) }
        val tap = Intent(RuntimeEnvironment.getApplication(), ReminderIntermediateActivity::class.java).putExtra("dateKey", "20261225")
        val reminder = Robolectric.buildActivity(ReminderIntermediateActivity::class.java, tap).setup().get()
        val next = shadowOf(reminder).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(Main2Activity::class.java, next).setup().get()
        // Idling the main looper and then settling the Compose screen lets the day's navigation
        // finish before the back stack is read.
        shadowOf(Looper.getMainLooper()).idle()
        ComposeScreen(main).settle()
        val day = main.viewModel2.screenNavigator.navController!!.currentBackStackEntry!!
        assertEquals("france/calendar/{year}/{data}/{dayOfMonth}", day.destination.route)
        // Each argument is read as a string, so the key's digits are compared as text: 2026, 12,
        // 25.
        assertEquals(listOf("2026", "12", "25"), listOf("year", "data", "dayOfMonth").map { day.arguments!!.getString(it) })
    }
}
