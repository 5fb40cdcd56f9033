/*
 * Stores the given accounts string unchanged in a mutable preferences snapshot under a fixed key,
 * replacing any earlier value.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SetUnselectedAccountsContinuation(private val accounts: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("UNSELECTED_CALENDAR_ACCOUNTS")] = accounts
    }
}
