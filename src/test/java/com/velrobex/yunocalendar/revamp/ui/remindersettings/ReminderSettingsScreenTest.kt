package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.activity.ComponentActivity
import com.velrobex.yunocalendar.testing.appGraph
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactoryHolder
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import app.calendar.prefs.PreferenceKeys
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.velrobex.yunocalendar.testing.brightnesses
import java.lang.reflect.Proxy

/** On the reminder settings, reminders go on, holidays get a second day-before, then reminders go off again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp") // tall enough to show the whole list
class ReminderSettingsScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun switchAndDaysBeforeAreStored() {
        AppStart.runInitializers()
        val graph = appGraph
        runBlocking { graph.dataManager.get().setReminderEnabled(false); graph.dataManager.get().updateReminderTime(8) } // the store outlives one test in this JVM
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle()).build()
            .reminderSettingsViewModelProvider.get() as ReminderSettingsViewModel
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { proxy, method, args ->
            when (method.name) { "equals" -> proxy === args[0]; "hashCode" -> 0; else -> null }
        } as Main2View // the main screen's view; no call of it is made here
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReminderSettingsScreen(onBackClick = {}, reminderUserPreferencesDataStore = graph.reminderSettingsDataStore.get(), model = model, view = host)
        }
        val screen = ComposeScreen(activity)
        screen.settle()
        assertEquals("08:00", (model.uiState.value as ReminderSettingsState.Success).reminderTimeText) // the reminder hour, not the region
        val holidays = activity.getString(R.string.pref_reminder_days_to_remind_holidays_and_festivals)
        // The top bar's title stands out from the bar.
        val title = brightnesses(activity.window.decorView, screen.bounds(activity.getString(R.string.reminder_settings)))
        assertTrue(title.toSet().toString(), title.max() - title.min() > 100)

        screen.click(activity.getString(R.string.pref_reminder_on_off)) // on: the other sections show
        val repository = graph.reminderSettingsRepository.get()
        assertTrue(repository.getReminderSettings().reminderEnabled)
        screen.click(holidays)
        screen.click("2 days before")
        screen.click(activity.getString(android.R.string.ok))
        assertEquals(listOf(1, 2), runBlocking { repository.getInterestedInXDaysReminderIntList() })

        screen.click(activity.getString(R.string.pref_reminder_on_off)) // off again
        assertFalse(repository.getReminderSettings().reminderEnabled)
        assertFalse(screen.texts().toString(), screen.texts().contains(holidays))
        runBlocking { graph.reminderSettingsDataStore.get().edit { it.remove(PreferenceKeys.daysToRemindHolidaysKey(activity)) } } // the default days for the next tests
    }
}
