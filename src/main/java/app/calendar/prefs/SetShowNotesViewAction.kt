/*
 * Stores the flag for showing upcoming notes on the home screen into the mutable preferences it is
 * given.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

class SetShowNotesViewAction(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // The key comes from the repository's context.
        val key = PreferenceKeys.getHomeShowUpcomingNotesPref(repository.context)
        BooleanPreferenceWriter.write(enabled, preferences, key)
    }
}
