package app.request

import androidx.datastore.preferences.core.Preferences

/** A stored preference: its DataStore key and the value shown while nothing is stored. */
data class PreferenceRequest<T>(
    val key: Preferences.Key<T>,
    val defaultValue: T,
)
