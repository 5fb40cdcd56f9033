/*
 * Stores the flag for showing the TongSheng buttons in the calendar cell dialog into the given
 * mutable preferences.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.francecalendar.R
import settings.BooleanPreferenceWriter

class SetShowTongShengButtonsAction(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val context = repository.context
        // The key name is a string resource, so the stored key follows whatever that resource
        // holds at run time.
        val keyName = context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog)
        BooleanPreferenceWriter.write(enabled, preferences, booleanPreferencesKey(keyName))
    }
}
