/*
 * Stores the enabled flag into the given mutable preferences under the key that
 * PreferenceKeys.getShowFestivalImagePref builds from the repository's context.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetFestivalImageCoroutine(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {

    suspend operator fun invoke(prefs: MutablePreferences) {

        val key = PreferenceKeys.getShowFestivalImagePref(
            context = repository.context
        )

        prefs[key] = enabled
    }
}
