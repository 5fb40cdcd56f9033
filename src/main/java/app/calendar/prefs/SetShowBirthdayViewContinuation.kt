/*
 * Stores newValue under the show birthday view key built from the repository's context. The change
 * is saved only by the edit call that supplies these preferences.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

// Edit block behind AccountSettingsPreferencesRepositoryImpl.setShowBirthdayView
suspend fun setShowBirthdayView(
    repository: AccountSettingsPreferencesRepositoryImpl,
    newValue: Boolean,
    preferences: MutablePreferences
) {
    BooleanPreferenceWriter.write(newValue, preferences, PreferenceKeys.getShowBirthdayViewPref(repository.context))
}
