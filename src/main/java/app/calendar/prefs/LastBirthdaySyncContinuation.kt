/*
 * Takes the first snapshot from the data store and maps it with LastBirthdaySyncReader. Errors
 * raised upstream, before that mapping, go to lastBirthdaySyncFlowErrorHandler.
 */
package app.calendar.prefs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LastBirthdaySyncContinuation(
    private val repository: LocalDataRepositoryImpl,
) {

    suspend operator fun invoke(): Long {
        return repository.dataStore.data
            .catch { lastBirthdaySyncFlowErrorHandler(it) }
            .map(LastBirthdaySyncReader(repository))
            .first()
    }
}
