package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the calendar's day-of-week red tint setting as a string. */
class RedTintDayContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val dayOfWeek: Int
) {

    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        val key = DataStoreKeys.calendarDayOfWeekRedTintKey(repository.context)
        // Stored as a string, so readers must parse it back to an Int.
        mutablePreferences[key] = dayOfWeek.toString()
    }
}
