/*
 * Writes the given time value into mutable preferences under the key that UserProfileTimeReader
 * reads.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class UserProfileTimeWriter(
    private val timeMillis: Long
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = longPreferencesKey("lYplDWh5ksQGplL8")
        // An existing value under this key is replaced.
        preferences[key] = timeMillis
    }
}
