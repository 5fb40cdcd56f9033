/*
 * Hosts CalendarSettingsScreen alone in a bare ComponentActivity, with a view model built by
 * ViewModelFactoryHolder from an empty SavedStateHandle. The test clicks through the screen, then
 * reads the stored settings back from the data manager. Native graphics mode renders real pixels,
 * so brightnesses can sample the title bar.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import androidx.activity.ComponentActivity
import com.velrobex.yunocalendar.testing.appGraph
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactoryHolder
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.velrobex.yunocalendar.testing.brightnesses
import java.util.Calendar

/** Choosing the week's first day and turning festival images off on the calendar settings reach the calendar's settings. */
@RunWith(RobolectricTestRunner::class)
class CalendarSettingsScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun layoutChoicesAreReadBackByTheCalendar() {
        AppStart.runInitializers()
        val graph = appGraph
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle()).build()
            .calendarSettingsViewModelProvider.get() as CalendarSettingsViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CalendarSettingsScreen(onBackClick = {}, accountSettingsPreferencesDataStore = graph.accountSettingsDataStore.get(), model = model, mainView = null)
        }
        val screen = ComposeScreen(activity)
        screen.settle()
        // The top bar's title stands out from the bar.
        val title = brightnesses(activity.window.decorView, screen.bounds(activity.getString(R.string.calendar_settings)))
        // More than 100 between the brightest and darkest pixel inside the title's bounds means
        // the title text contrasts with the bar.
        assertTrue(title.toSet().toString(), title.max() - title.min() > 100)
        // Monday before any click is the starting state, so the Sunday check below shows a change.
        assertEquals(Calendar.MONDAY, graph.dataManager.get().getCalendarSettings().calendarFirstDayOfWeek)

        screen.click(activity.getString(R.string.pref_calendar_first_day_of_week))
        screen.click("Sunday")
        // One click toggles festival images, from on to the false checked below.
        screen.click(activity.getString(R.string.pref_calendar_show_festival_image))

        // Settings are read straight after the clicks. The test expects the choices to be stored
        // by then, with no wait.
        val settings = graph.dataManager.get().getCalendarSettings()
        assertEquals(Calendar.SUNDAY, settings.calendarFirstDayOfWeek)
        assertEquals(false, settings.enableCalendarFestivalImage)
        assertTrue(screen.texts().toString(), screen.texts().contains("Sunday"))
    }
}
