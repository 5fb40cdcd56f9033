/*
 * Writes the reminder on/off flag, fixed when the object is built, into a mutable preferences set
 * under a key taken from the repository's context.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

internal class ReminderEnabledUpdater(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {

    suspend fun updatePreferences(preferences: MutablePreferences) {
        val context = repository.context
        BooleanPreferenceWriter.write(enabled, preferences, AppPreferences.getReminderOnOffPref(context))
    }
}
