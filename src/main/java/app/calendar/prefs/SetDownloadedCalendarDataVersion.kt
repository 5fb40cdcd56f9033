/*
 * Writes the version string given at construction into the passed MutablePreferences under a fixed
 * string key, replacing any earlier value there.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SetDownloadedCalendarDataVersion(private val version: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("DOWNLOADED_CALENDAR_DATA_VERSION_KEY")] = version
    }
}
