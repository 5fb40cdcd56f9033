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

/** Hiding upcoming notes and festivals on the home settings reaches the settings the home screen reads. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsScreenTest {

    @Test
    fun hiddenSectionsAreReadBackForTheHomeScreen() {
        AppStart.runInitializers()
        val graph = appGraph
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle()).build()
            .homeSettingsViewModelProvider.get() as HomeSettingsViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HomeSettingsScreen(onBackClick = {}, accountSettingsPreferencesDataStore = graph.accountSettingsDataStore.get(), model = model, view = null)
        }
        val screen = ComposeScreen(activity)
        screen.settle()

        screen.click(activity.getString(R.string.upcoming_notes_label))
        screen.click(activity.getString(R.string.upcoming_festivals_label))

        val settings = graph.dataManager.get().getAccountSettings()
        assertEquals(listOf(false, true, true, false),
            listOf(settings.showNotesView, settings.showBirthdayView, settings.showPersonalEventsView, settings.showFestivalsView))
    }
}
