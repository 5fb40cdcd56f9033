/*
 * Reads the last checked calendar data version from a preferences snapshot.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LastCheckVersionReader(
    private val repository: LocalDataRepositoryImpl
) {
    suspend operator fun invoke(preferences: Preferences): Long {
        val key = longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")
        // A missing key yields 0, so a store with no saved version reads as 0.
        return preferences[key] ?: 0L
    }
}
