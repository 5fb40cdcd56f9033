/*
 * Renders the home-settings screen as a themed Scaffold whose top bar handles back navigation and
 * whose body lists four switch preferences stored in the given DataStore. HomeSettingsScreen
 * passes the optional Main2View to the view model once. HomeSettingsContent then calls
 * HomeSettingsItems, which builds the items and passes them to PreferenceScreen.
 */
package homesettings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.homesettings.HomeSettingsViewModel
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import preferences.PreferenceKeys
import app.preferences.PreferenceItem
import app.preferences.PreferenceItem.TypedPreference.SwitchPreference
import app.request.PreferenceRequest
import theme.AppThemeDefault
import preferencescreen.PreferenceScreen

@Composable
fun HomeSettingsScreen(onBackClick: () -> Unit, accountSettingsPreferencesDataStore: DataStore<Preferences>, model: HomeSettingsViewModel = hiltViewModel(), view: Main2View?) {
    // The constant key means the effect runs only on first composition, not on recomposition; a
    // null view leaves model.view unchanged.
    LaunchedEffect(key1 = true, block = {
        view?.let { model.view = it }
    })

    AppThemeDefault {
        Scaffold(
            topBar = { HomeSettingsScaffold(onBackClick) },
            content = { paddingValues -> HomeSettingsContent(accountSettingsPreferencesDataStore, paddingValues)},
        )
    }
}

@Composable
fun HomeSettingsItems(preferenceDataStore: DataStore<Preferences>) {
    val context = LocalContext.current

    // The list is rebuilt on every recomposition, and the order of the add calls is the order
    // passed to PreferenceScreen.
    val items = arrayListOf<PreferenceItem>()

    // Each entry pairs a key resolved from the context with the value true and a localized label.
    items.add(
        SwitchPreference(
            PreferenceRequest(
                PreferenceKeys.getHomeShowUpcomingNotesPref(context),
                true
            ),
            stringResource(id = R.string.upcoming_notes_label)
        )
    )

    items.add(
        SwitchPreference(
            PreferenceRequest(
                PreferenceKeys.getHomeShowUpcomingBirthdaysPref(context),
                true
            ),
            stringResource(id = R.string.birthdays_upcoming_home_screen_setting)
        )
    )

    items.add(
        SwitchPreference(
            PreferenceRequest(
                PreferenceKeys.getHomeShowUpcomingPersonalEventsPref(context),
                true
            ),
            stringResource(id = R.string.upcoming_events_label)
        )
    )

    items.add(
        SwitchPreference(
            PreferenceRequest(
                PreferenceKeys.getHomeShowUpcomingFestivalsPref(context),
                true
            ),
            stringResource(id = R.string.upcoming_festivals_label)
        )
    )


    // The same DataStore the screen received is handed on here.
    PreferenceScreen(items, preferenceDataStore)
}
