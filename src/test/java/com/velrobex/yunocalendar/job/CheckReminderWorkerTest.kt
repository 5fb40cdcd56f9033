package com.velrobex.yunocalendar.job

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.withTestWorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import androidx.datastore.preferences.core.edit
import app.calendar.prefs.PreferenceKeys

@RunWith(RobolectricTestRunner::class)
class CheckReminderWorkerTest {

    @Test
    fun remindsOfTodaysNoteAndABirthdayAhead() = runBlocking {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val graph = app.generatedComponent() as AppComponent2
        val dataManager = graph.dataManager.get()
        // The bundled calendar data in the database (as the app's start does), reminders on, a note for today.
        dataManager.syncCalendarData()
        // Whatever the day: today's day in the database also holds the holidays of this year's 20, 25 and 26 December
        // (Réunion's, Christmas Day, Alsace-Moselle's), which the worker reads from there.
        val db = graph.calendarDbRepository.get()
        val now = Calendar.getInstance()
        val december = db.getCalendarCells(now[Calendar.YEAR], 12).first().filter { it.day in listOf(20, 25, 26) }.flatMap { it.festDays.orEmpty() }
        val todaysCell = db.getCalendarCell("%04d%02d%02d".format(now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH])).first()
        db.insertCalendarCells(arrayListOf(todaysCell.copy(festDays = todaysCell.festDays.orEmpty() + december)))
        dataManager.setReminderEnabled(true)
        dataManager.addNote(Calendar.getInstance(), "Dentist at nine", true)
        // A birthday three days ahead, born in 1991: its reminder counts down to this year's day.
        dataManager.addBirthday(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3); set(Calendar.YEAR, 1991) }, "Margaux")

        // Birthdays "3 days before", holidays on the day, where the December holidays now are (as the reminder settings store them).
        val reminders = graph.reminderSettingsDataStore.get()
        reminders.edit { it[PreferenceKeys.getDaysToRemindBirthdaysPref(app)] = setOf("3"); it[PreferenceKeys.getDaysToRemindPref(app)] = setOf("0") }

        // Built by the app's worker factory, as WorkManager builds it.
        val worker = TestListenableWorkerBuilder<CheckReminderWorker>(app)
            .setWorkerFactory(graph.workerFactory)
            .setInputData(workDataOf("source" to "test"))
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.allNotifications
        val shownTexts = shown.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("Today: Dentist at nine", "In 3 days: Margaux")))
        // The coming holidays are France's (the region shown), without the days of its regions.
        val titles = shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertTrue(titles.toString(), titles.any { it.endsWith("Christmas Day") } && titles.none { it.endsWith("(Réunion)") || it.endsWith("(Alsace-Moselle)") })

        // Notes "3 days before" only (as the reminder settings store it): a note in three days is reminded of, today's not.
        reminders.edit { it[PreferenceKeys.getDaysToRemindNotesPref(app)] = setOf("3") }
        dataManager.addNote(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }, "Vet", true)
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        worker.doWork()
        val texts = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertTrue(texts.toString(), texts.any { it.endsWith("Vet") } && texts.none { it.contains("Dentist") })
        reminders.edit { it.clear() }

        // The next check is an exact alarm, which the app's receiver turns back into this work.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        withTestWorkManager(app, graph.workerFactory) {
            alarm.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(CheckReminderWorker::class.java.name).get().size)
        }
    }
}
