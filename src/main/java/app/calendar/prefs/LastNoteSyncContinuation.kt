package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/** Reads the last note sync time from the preferences, or 0 when none was stored yet. */
class LastNoteSyncContinuation(private val repository: LocalDataRepositoryImpl) {

    suspend operator fun invoke(preferences: Preferences): Long {
        // The key name must match the writer's exactly; any other name reads as absent.
        val lastNoteSync: Long? = preferences[longPreferencesKey("LAST_NOTE_SYNC")]
        return lastNoteSync ?: 0L
    }
}
