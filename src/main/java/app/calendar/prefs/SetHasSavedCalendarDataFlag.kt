package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SetHasSavedCalendarDataFlag(private val hasSaved: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // The key is a fixed literal; renaming it loses flags already stored.
        writeInto(hasSaved, preferences, booleanPreferencesKey("hasSavedCalendarDataIntoLocalDb"))
    }
}
