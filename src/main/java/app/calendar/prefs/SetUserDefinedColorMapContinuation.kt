/*
 * Writes the given color map string as-is into a mutable preferences snapshot under a fixed key,
 * overwriting any earlier map without parsing it.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SetUserDefinedColorMapContinuation(
    private val repository: ThirdPartyCalendarRepositoryImpl,
    private val colorMap: String
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("USER_DEFINED_CALENDAR_ACCOUNT_COLOR_MAP")] = colorMap
    }
}
