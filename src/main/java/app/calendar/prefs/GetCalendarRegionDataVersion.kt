/*
 * Reads the stored calendar region data version from a preferences snapshot, returning an empty
 * string when that key has never been written.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class GetCalendarRegionDataVersion(private val repository: LocalDataRepositoryImpl) {
    suspend operator fun invoke(preferences: Preferences): String =
        preferences[stringPreferencesKey("calendarRegionDataVersionSavedInLocalDb")] ?: ""
}
