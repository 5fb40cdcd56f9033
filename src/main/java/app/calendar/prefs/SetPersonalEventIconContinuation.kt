/*
 * Stores newValue under the personal event icon key built from the repository's context. The
 * change is saved only by the edit call that supplies these preferences.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

// Edit block behind AccountSettingsPreferencesRepositoryImpl.setEnablePersonalEventIcon
suspend fun setPersonalEventIcon(repository: AccountSettingsPreferencesRepositoryImpl, newValue: Boolean, preferences: MutablePreferences) {
    BooleanPreferenceWriter.write(newValue, preferences, PreferenceKeys.getPersonalEventIconPref(repository.context))
}
