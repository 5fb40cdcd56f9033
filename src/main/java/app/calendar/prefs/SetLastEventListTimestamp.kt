/*
 * Stores the time of the last calendar event list query as a long, under a fixed literal key
 * rather than a resource-based one.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetLastEventListTimestamp(private val repository: ThirdPartyCalendarRepositoryImpl,private val timestamp: Long){
    operator fun invoke(prefs: MutablePreferences) {
        val keyLong = longPreferencesKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")
        prefs[keyLong] = timestamp
    }
}
