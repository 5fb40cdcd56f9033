package app.preferences.ui

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.PreferenceItem

/** The settings list of [preferences], read from and written to [preferenceDataStore]. */
@Composable
fun PreferenceScreen(preferences: List<PreferenceItem.PreferenceGroup>, preferenceDataStore: DataStore<Preferences>) =
    preferencescreen.PreferenceScreen(preferenceGroups = preferences, preferenceDataStore = preferenceDataStore)
