/*
 * Reads the data store's contents once and hands the snapshot to LastCheckVersionReader, returning
 * its Long. If reading throws an IOException, it is logged and empty preferences are used instead.
 * Any other error reaches the caller.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.util2.Logger2 as Logger
import java.io.IOException

class LastCheckCalendarDataVersionReader(
    private val repository: LocalDataRepositoryImpl
) : suspend (CoroutineScope) -> Long {
    override suspend operator fun invoke(scope: CoroutineScope): Long =
        repository.dataStore.data.catch { e ->
            if (e is IOException) {
                Logger.error(
                    "Error reading preferences for last check version. $e"
                )
                // Emitting an empty snapshot lets first() still receive a value rather than fail.
                emit(
                    emptyPreferences()
                )
            } else {
                throw e
            }
        }
            .map { LastCheckVersionReader(repository)(it) }
            .first()
}
