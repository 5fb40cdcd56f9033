/*
 * Turns the repository's reminder settings flow into a flow of reminder times that updates
 * whenever the settings change.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class ReminderTimeLoader(
    private val repository: ReminderSettingsPreferencesRepositoryImpl
) {
    fun invoke(): Flow<Int> {
        val reader = ReminderTimeReader(repository)
        return repository.createReminderSettingsFlow()
            .mapLatest { reader(it) }
    }

    class ReminderTimeReader(
        private val repository: ReminderSettingsPreferencesRepositoryImpl
    ) {
        suspend operator fun invoke(preferences: Preferences): Int {
            val key = PreferenceKeys.getReminderTimePref(repository.context)
            // With no stored value, the reminder time falls back to 8.
            return preferences[key] ?: 8
        }
    }
}
