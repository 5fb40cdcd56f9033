/*
 * Stores the boolean given at construction under the fixed key hasSavedCalendarDataIntoLocalDb,
 * handing the write into the passed MutablePreferences to BooleanPreferenceWriter.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import settings.BooleanPreferenceWriter

class SetHasSavedCalendarDataFlag(private val hasSaved: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        BooleanPreferenceWriter.write(hasSaved, preferences, booleanPreferencesKey("hasSavedCalendarDataIntoLocalDb"))
    }
}
