package app.calendar.prefs

import config.AdConfig
import androidx.datastore.preferences.core.Preferences

// Uses the stored display time, else the last sync time
suspend fun lastBirthdaySyncDisplay(
    repository: LocalDataRepositoryImpl,
    preferences: Preferences
): Long {

    val lastSyncDisplayKey = AdConfig.longKey("LAST_BIRTHDAY_SYNC_DISPLAY")

    // Falls back only when the key is absent. A stored zero is returned as is.
    return preferences[lastSyncDisplayKey] ?: repository.getLastSyncTime()
}
