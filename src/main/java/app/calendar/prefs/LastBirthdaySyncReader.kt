/*
 * Reads the time of the last birthday sync from a preferences snapshot, giving 0 when the key is
 * absent.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LastBirthdaySyncReader(
    private val repository: LocalDataRepositoryImpl
) : suspend (Preferences) -> Long {
    override suspend operator fun invoke(preferences: Preferences): Long =
        preferences[longPreferencesKey("LAST_BIRTHDAY_SYNC")]
        ?: 0L
}
