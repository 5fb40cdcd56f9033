/*
 * Reads from a preferences snapshot whether calendar data was saved into the local database, and
 * returns false when the flag is absent.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class HasSavedCalendarDataContinuation(
    private val repository: LocalDataRepositoryImpl
) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        return preferences[booleanPreferencesKey("hasSavedCalendarDataIntoLocalDb")]
            ?: false
    }
}
