/*
 * Builds the calendar settings screen in Jetpack Compose. CalendarSettingsScreen connects a Hilt
 * view model to the stateless CalendarSettingsContent: it collects the view model's UI state and
 * turns its handlers into click callbacks. CalendarSettingsContent shows a top bar and, depending
 * on the state, a loading view, an error view or the preference list. CalendarSettingsPreferences
 * builds one appearance group of list and switch preferences bound to the given DataStore. The
 * last entries depend on whether calendar permission is granted.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.prefs.PreferenceKeys
import app.preferences.PreferenceItem
import app.preferences.keys.KeyWithDefault
import app.preferences.ui.PreferenceScreen
import app.ui.feedback.CenteredContent
import app.ui.feedback.ErrorFromThrowable
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import com.velrobex.francecalendar.R
import settings.ui.SettingsComposables
import theme.AppThemeDefault
import theme.getOnPrimaryColor

/**
 * Takes state and callbacks as parameters and reads no view model, so it can be previewed or
 * tested on its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarSettingsContent(
    uiState: CalendarSettingsUiState,
    accountSettingsPreferencesDataStore: DataStore<Preferences>,
    onCalendarEventsOwnerAccountsPreferenceClick: () -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onBackClick: () -> Unit
) {
    AppThemeDefault {
        // The top bar reuses the shared settings title, back button and action composables. The
        // slot's contentPadding is applied only in the Success branch, which keeps the preference
        // list from being drawn under the bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = SettingsComposables.settingsTitleContent,
                    navigationIcon = {
                        IconButton(
                            onClick = onBackClick,
                            content = SettingsComposables.backButtonContent
                        )
                    },
                    actions = SettingsComposables.topAppBarContent,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = getOnPrimaryColor()
                    )
                )
            }
        ) { contentPadding ->
            when (uiState) {
                is CalendarSettingsUiState.Success -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The permission flag and summary come from the Success state. The DataStore
                    // passes straight through, so the preference rows read and write that store
                    // directly.
                    CalendarSettingsPreferences(
                        calendarPermissionGranted = uiState.calendarPermissionGranted,
                        calendarOwnerAccountPreferenceSummary = uiState.calendarAccountSummaryText,
                        preferenceDataStore = accountSettingsPreferencesDataStore,
                        onCalendarEventsOwnerAccountsPreferenceClick = onCalendarEventsOwnerAccountsPreferenceClick,
                        onRequestCalendarPermissionClick = onRequestCalendarPermissionClick
                    )
                }
                is CalendarSettingsUiState.Error -> ErrorFromThrowable(throwable = uiState.exception)
                is CalendarSettingsUiState.Loading -> CenteredContent()
            }
        }
    }
}

/**
 * mainView is nullable and is passed to the view model as given, including null.
 */
@Composable
fun CalendarSettingsScreen(
    onBackClick: () -> Unit,
    accountSettingsPreferencesDataStore: DataStore<Preferences>,
    model: CalendarSettingsViewModel = hiltViewModel(),
    mainView: MainView2?,
) {
    // Hand the host view to the view model once
    LaunchedEffect(key1 = true) {
        // Because the key is a constant, this runs once when the screen enters composition. A
        // different mainView passed on a later recomposition does not reach the model.
        model.mainView = mainView
    }
    // Collection runs only while the lifecycle is at least STARTED. Each new state triggers
    // recomposition through the delegated State.
    val settingsUiState by model.uiState2.collectAsStateWithLifecycle()
    // The bound method references send clicks to this model instance. Back navigation stays with
    // the caller.
    CalendarSettingsContent(
        uiState = settingsUiState,
        onCalendarEventsOwnerAccountsPreferenceClick = model::onCalendarEventsOwnerAccountsPreferenceClicked,
        onRequestCalendarPermissionClick = model::onRequestCalendarPermissionClicked,
        onBackClick = onBackClick,
        accountSettingsPreferencesDataStore = accountSettingsPreferencesDataStore
    )
}

/**
 * The list is rebuilt on every recomposition, and the permission branch below is chosen again each
 * time. A change in calendarPermissionGranted therefore swaps the rows immediately.
 */
@Composable
fun CalendarSettingsPreferences(
    calendarPermissionGranted: Boolean,
    calendarOwnerAccountPreferenceSummary: String,
    preferenceDataStore: DataStore<Preferences>,
    onCalendarEventsOwnerAccountsPreferenceClick: () -> Unit,
    onRequestCalendarPermissionClick: () -> Unit
) {
    // Gives the PreferenceKeys getters a Context to resolve each preference key.
    val localContext = LocalContext.current
    val items = mutableListOf<PreferenceItem>()
    // Each list preference pairs a stored-values array with a display-labels array by index. For
    // example, values ["a","b"] zipped with labels ["X","Y"] gives {"a"→"X","b"→"Y"}. zip stops at
    // the shorter array, and a duplicate value keeps its last label.
    items.add(
        PreferenceItem.TypedPreference.ListPreference(
            key = KeyWithDefault(
                PreferenceKeys.getLayoutOrientationPref(localContext),
                stringResource(R.string.pref_calendar_orientation_values_default)
            ),
            title = stringResource(R.string.pref_calendar_orientation),
            values = stringArrayResource(R.array.pref_calendar_orientation_values)
                .zip(
                    stringArrayResource(R.array.pref_calendar_orientation)
                ).toMap()
        )
    )
    items.add(
        PreferenceItem.TypedPreference.ListPreference(
            key = KeyWithDefault(
                PreferenceKeys.getFirstDayOfWeekPref(localContext),
                stringResource(R.string.pref_calendar_first_day_of_week_default)
            ),
            title = stringResource(R.string.pref_calendar_first_day_of_week),
            values = stringArrayResource(R.array.pref_calendar_first_day_of_week_values)
                .zip(
                    stringArrayResource(R.array.pref_calendar_first_day_of_week)
                ).toMap()
        )
    )
    items.add(
        PreferenceItem.TypedPreference.ListPreference(
            key = KeyWithDefault(
                PreferenceKeys.getDayOfWeekRedTintPref(localContext),
                stringResource(R.string.pref_calendar_day_of_week_red_tint_default)
            ),
            title = stringResource(R.string.pref_calendar_day_of_week_red_tint),
            values = stringArrayResource(R.array.pref_calendar_day_of_week_red_tint_values)
                .zip(
                    stringArrayResource(R.array.pref_calendar_day_of_week_red_tint)
                ).toMap()
        )
    )
    items.add(
        PreferenceItem.TypedPreference.ListPreference(
            key = KeyWithDefault(
                PreferenceKeys.getDayOfWeekBgThemePref(localContext),
                stringResource(R.string.pref_calendar_day_of_week_bg_theme_default)
            ),
            title = stringResource(R.string.calendar_settings_calendar_day_of_week_bg_theme),
            values = stringArrayResource(R.array.pref_calendar_day_of_week_bg_theme_values)
                .zip(
                    stringArrayResource(R.array.pref_calendar_day_of_week_bg_theme)
                ).toMap()
        )
    )
    // These switches default to a literal true when nothing is stored. The moon-phase switch below
    // takes its default from a boolean resource instead.
    items.add(
        PreferenceItem.TypedPreference.SwitchPreference(
            key = KeyWithDefault(
                PreferenceKeys.getShowFestivalImagePref(localContext),
                true
            ),
            title = stringResource(R.string.pref_calendar_show_festival_image)
        )
    )
    items.add(
        PreferenceItem.TypedPreference.SwitchPreference(
            key = KeyWithDefault(
                PreferenceKeys.getShowMoonPhasePref(localContext),
                booleanResource(R.bool.pref_calendar_show_moon_phase_default)
            ),
            title = stringResource(R.string.pref_calendar_show_moon_phase)
        )
    )
    items.add(
        PreferenceItem.TypedPreference.SwitchPreference(
            key = KeyWithDefault(
                PreferenceKeys.getShowNoteIconPref(localContext),
                true
            ),
            title = stringResource(R.string.pref_calendar_show_note_icon)
        )
    )
    items.add(
        PreferenceItem.TypedPreference.SwitchPreference(
            key = KeyWithDefault(
                PreferenceKeys.getShowBirthdayIconPref(localContext),
                true
            ),
            title = stringResource(R.string.pref_calendar_show_birthday_icon)
        )
    )
    // With permission granted, the list gets two rows here. Without it, a single row asks for
    // permission instead, so there are nine or ten rows in all.
    if (calendarPermissionGranted) {
        items.add(
            PreferenceItem.TypedPreference.SwitchPreference(
                key = KeyWithDefault(
                    PreferenceKeys.getShowPersonalEventsIconPref(localContext),
                    true
                ),
                title = stringResource(R.string.pref_calendar_show_personal_icon_events),
                summary = stringResource(R.string.pref_calendar_show_personal_events_icon_summary)
            )
        )
        // A text row that stores nothing. Its summary is the account text from the UI state, and
        // tapping it calls the owner-accounts handler.
        items.add(
            PreferenceItem.TypedPreference.TextPreference(
                title = stringResource(R.string.pref_calendar_personal_events),
                summary = calendarOwnerAccountPreferenceSummary,
                onClick = onCalendarEventsOwnerAccountsPreferenceClick
            )
        )
    } else {
        // Its summary shows the calendar access rationale, and tapping it calls the
        // permission-request handler.
        items.add(
            PreferenceItem.TypedPreference.TextPreference(
                title = stringResource(R.string.sync_calendar),
                summary = stringResource(R.string.ncutils_permission_rationale_feature_access_calendar),
                onClick = onRequestCalendarPermissionClick
            )
        )
    }
    // Every row goes into one appearance group, so the screen shows a single category.
    val groups = mutableListOf(
        PreferenceItem.PreferenceGroup(
            title = stringResource(R.string.pref_calendar_appearance_category),
            preferences = items
        )
    )
    // Renders the groups and binds each typed preference to preferenceDataStore using its
    // KeyWithDefault.
    PreferenceScreen(
        preferences = groups,
        preferenceDataStore = preferenceDataStore
    )
}
