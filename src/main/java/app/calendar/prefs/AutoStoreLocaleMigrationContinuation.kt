package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Reads whether the automatic store locale migration has been done, or false when never stored. */
class AutoStoreLocaleMigrationContinuation(private val repository: LocalDataRepositoryImpl) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        // Renaming this key makes every install read false, as though the migration never ran.
        val migrated: Boolean? = preferences[booleanPreferencesKey("autoStoreLocaleMigration")]
        return migrated ?: false
    }
}
