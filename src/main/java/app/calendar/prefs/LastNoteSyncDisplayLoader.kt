package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import config.AdConfig

/**
 * The fallback only runs when the key is absent from prefs.
 */
internal class LastNoteSyncDisplayLoader(private val repository: LocalDataRepositoryImpl) {

    // Falls back to the repository when no value is stored yet.
    suspend fun load(prefs: Preferences): Long =
        prefs[AdConfig.longKey("LAST_NOTE_SYNC_DISPLAY")] ?: repository.getLastNoteSyncTime()
}
