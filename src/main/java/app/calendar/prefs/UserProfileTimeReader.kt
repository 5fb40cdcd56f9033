/*
 * Reads a stored user profile time from a preferences snapshot, returning 0 when none has been
 * saved.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class UserProfileTimeReader(
    private val repository: UserProfileDataRepositoryImpl
) {
    suspend operator fun invoke(preferences: Preferences): Long {
        // Must match the key that UserProfileTimeWriter writes.
        val key = longPreferencesKey("lYplDWh5ksQGplL8")
        return preferences[key] ?: 0L
    }
}
