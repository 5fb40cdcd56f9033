/*
 * Stores whether Hijri date labels are shown, writing the constructor's enabled flag into the
 * passed MutablePreferences through BooleanPreferenceWriter.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.francecalendar.R
import settings.BooleanPreferenceWriter

internal class SetHijriDateLabelVisibility(
    private val repository: AccountSettingsPrefsRepositoryImpl,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // The key name comes from a string resource resolved through the repository's context on
        // each call, so that context must be usable then.
        BooleanPreferenceWriter.write(
            enabled,
            preferences,
            booleanPreferencesKey(
                repository.getContext().getString(R.string.key_pref_calendar_show_islamic_hijri_dates)
            )
        )
    }
}
