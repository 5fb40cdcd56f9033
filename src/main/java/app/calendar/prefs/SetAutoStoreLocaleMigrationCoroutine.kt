/*
 * Writes the enabled flag into the given mutable preferences under the fixed boolean key
 * autoStoreLocaleMigration, overwriting any earlier value.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SetAutoStoreLocaleMigrationCoroutine(
    private val enabled: Boolean
) {

    suspend operator fun invoke(prefs: MutablePreferences) {

        val key = booleanPreferencesKey("autoStoreLocaleMigration")

        prefs[key] = enabled
    }
}
