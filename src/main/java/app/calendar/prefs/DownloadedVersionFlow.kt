/*
 * Reads the downloaded calendar data version from preferences and returns an empty string when the
 * key has not been stored.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DownloadedVersionFlow(private val repository: LocalDataRepositoryImpl) {
    operator fun invoke(prefs: Preferences): String{
        val version = prefs[stringPreferencesKey("DOWNLOADED_CALENDAR_DATA_VERSION_KEY")]
        return version ?: ""
    }

}
