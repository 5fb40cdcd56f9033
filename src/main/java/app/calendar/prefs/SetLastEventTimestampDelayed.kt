/*
 * Records, after a pause, the wall-clock time of the last calendar event list query in the
 * repository's preferences store.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

class SetLastEventTimestampDelayed(
    private val repository: ThirdPartyCalendarRepositoryImpl
) {

    suspend operator fun invoke() {
        // Waits 3 seconds, then stores the query time; the whole step is bounded by 6 seconds.
        withTimeoutOrNull(TimeUnit.SECONDS.toMillis(6)) {
            // If the timeout fires, withTimeoutOrNull cancels the block and returns null, so the
            // timestamp may go unwritten and the caller sees no error.
            coroutineScope {
                delay(3000)
                repository.preferencesStore.edit {
                    // The time is read when the edit runs, after the wait.
                    it[longPreferencesKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")] =
                        System.currentTimeMillis()
                }
            }
        }
    }
}
