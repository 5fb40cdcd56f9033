/*
 * Sets the Tamil date label flag in the given preferences. Unlike its sibling setters, the key
 * name is read from a string resource, so the stored key follows that resource rather than
 * PreferenceKeys.
 */
package app.calendar.prefs

import com.velrobex.francecalendar.R
import androidx.datastore.preferences.core.MutablePreferences
import settings.BooleanPreferenceWriter
import config.AdConfig

// Edit block behind AccountSettingsPreferencesRepositoryImpl.setEnableTamilDateLabel
suspend fun setTamilDateLabel(
    repository: AccountSettingsPreferencesRepositoryImpl,
    newValue: Boolean,
    preferences: MutablePreferences
) {
    val tamilDatesKey = repository.context.getString(R.string.key_pref_calendar_show_tamil_dates)
    val tamilDatesPrefKey = AdConfig.booleanKey(tamilDatesKey)

    BooleanPreferenceWriter.write(newValue, preferences, tamilDatesPrefKey)
}
