/*
 * Writes the given flag into a mutable preferences snapshot under the note-icon key, using the
 * repository's context to resolve the key name.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetEnableNoteIconContinuation(
    private val repository: AccountSettingsPrefsRepositoryImpl,
    private val enabled: Boolean,
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.getShowNoteIconPref(repository.context)] = enabled
    }
}
