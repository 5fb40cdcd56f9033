/*
 * Sets the Korean lunar date display flag on the mutable preferences it is given, in the shape a
 * DataStore edit transform takes.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.francecalendar.R

class SetKoreanDateLabel(private val repository: AccountSettingsPreferencesRepositoryImpl,private val showKoreanDate: Boolean){
    operator fun invoke(prefs: MutablePreferences) {
        // Using the string resource rather than a literal keeps this key the same as the one
        // migrated from the old settings file.
        val keyString = repository.context.getString(R.string.key_pref_calendar_show_korean_lunar_dates)
        val keyBoolean = booleanPreferencesKey(keyString)

        prefs[keyBoolean] = showKoreanDate
    }
}
