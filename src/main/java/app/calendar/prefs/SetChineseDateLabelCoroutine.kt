/*
 * Stores the enabled flag into the given mutable preferences under a boolean key whose name is
 * read from a string resource, so the stored name follows that resource's value.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.francecalendar.R

class SetChineseDateLabelCoroutine(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {

    suspend operator fun invoke(prefs: MutablePreferences) {

        val key = booleanPreferencesKey(
            repository.context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates)
        )

        prefs[key] = enabled
    }
}
