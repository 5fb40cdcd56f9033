/*
 * Shows HomeSettingsScreen in a bare activity with a view model built from the app's DI graph. The
 * test toggles the notes and festivals entries by their labels and reads the account settings back
 * through the same graph's data manager. It then adds a note for tomorrow, opens the main screen
 * through the splash screen and checks that neither label appears on the home tab. Because the
 * settings persist for the rest of the run, the test ends by toggling both entries on again.
 */
package homesettings

import androidx.activity.ComponentActivity
import com.velrobex.yunocalendar.testing.appGraph
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactoryHolder
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.openMainScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import java.util.Calendar

/** Hiding upcoming notes and festivals on the home settings reaches the settings the home screen reads. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsScreenTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun hiddenSectionsAreReadBackForTheHomeScreen() {
        AppStart.runInitializers()
        val graph = appGraph
        // The model and the later reads both come from `graph`, so the clicks and the assertion at
        // the settings check meet in one store.
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle()).build()
            .homeSettingsViewModelProvider.get() as HomeSettingsViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HomeSettingsScreen(onBackClick = {}, accountSettingsPreferencesDataStore = graph.accountSettingsDataStore.get(), model = model, view = null)
        }
        val screen = ComposeScreen(activity)
        // Settling first composes and lays out the screen, so the switches exist as semantics
        // nodes before they are clicked.
        screen.settle()

        // Each click settles afterwards, which lets the DataStore write finish before the settings
        // are read back.
        screen.click(activity.getString(R.string.upcoming_notes_label))
        screen.click(activity.getString(R.string.upcoming_festivals_label))

        val settings = graph.dataManager.get().getAccountSettings()
        // The order is notes, birthdays, personal events, festivals: only the two clicked entries
        // turn false, and the other two stay shown.
        assertEquals(listOf(false, true, true, false),
            listOf(settings.showNotesView, settings.showBirthdayView, settings.showPersonalEventsView, settings.showFestivalsView))

        // With a note tomorrow and the year's holidays ahead, the home tab shows neither section.
        runBlocking { graph.dataManager.get().addNote(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }, "Dentist", true) }
        val home = ComposeScreen(openMainScreen())
        // The pattern "LLLL yyyy" gives the standalone month name and the year, with the first
        // letter uppercased; waiting up to 40 rounds for that header shows the home tab has
        // loaded.
        home.waitForText(java.text.SimpleDateFormat("LLLL yyyy").format(Calendar.getInstance().time).replaceFirstChar { it.uppercase() }, 40)
        home.settle()
        val hidden = listOf(R.string.upcoming_notes_label, R.string.upcoming_festivals_label).map { activity.getString(it) }
        // The failure message is the screen's text list, so a failing run shows what was actually
        // displayed.
        assertTrue(home.texts().toString(), home.texts().none { it in hidden })
        // Both shown again, as later tests of the run expect the home tab.
        hidden.forEach { screen.click(it) }
    }
}
