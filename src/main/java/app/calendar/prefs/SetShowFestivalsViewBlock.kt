/*
 * Writes the given flag into a preferences editor under the key for showing upcoming festivals on
 * the home screen. The editor can be the one a DataStore edit block supplies.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter

class SetShowFestivalsViewBlock(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(editor: MutablePreferences) {
        BooleanPreferenceWriter.write(
            value,
            editor,
            PrefKeys.getHomeShowUpcomingFestivalsPref(repository.context)
        )
    }
}
