/*
 * Writes the language string given at construction into the passed MutablePreferences under the
 * fixed key preferredLanguageKey, overwriting any previous value.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SetPreferredLanguage(private val language: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("preferredLanguageKey")] = language
    }
}
