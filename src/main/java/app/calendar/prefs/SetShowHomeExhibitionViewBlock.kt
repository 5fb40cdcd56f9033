/*
 * Writes the given flag into a preferences editor under the key for showing the featured
 * exhibition on the home screen.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.francecalendar.R
import settings.BooleanPreferenceWriter

class SetShowHomeExhibitionViewBlock(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(editor: MutablePreferences) {
        BooleanPreferenceWriter.write(
            value,
            editor,
            booleanPreferencesKey(
                repository.context.getString(R.string.key_pref_home_screen_show_featured_exhibition)
            )
        )
    }
}
