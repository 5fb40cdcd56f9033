/*
 * Stores the moon phase icon visibility flag through BooleanPreferenceWriter; its key comes from
 * PreferenceKeys.getShowMoonPhasePref using the repository's context.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

internal class SetMoonPhaseIconVisibility(
    private val repository: AccountSettingsPrefsRepositoryImpl,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        BooleanPreferenceWriter.write(enabled, preferences, PreferenceKeys.getShowMoonPhasePref(repository.getContext()))
    }
}
