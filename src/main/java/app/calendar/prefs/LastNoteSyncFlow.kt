/*
 * Returns one last note sync value from the repository's data store, read once rather than
 * observed.
 */
package app.calendar.prefs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

class LastNoteSyncFlow(
    private val repository: LocalDataRepositoryImpl
) {
    suspend operator fun invoke(): Long {
        val errorHandler = lastNoteSyncErrorRetry
        val reader = LastNoteSyncContinuation(repository)
        // Failures pass to the error handler before mapping; first() takes the earliest mapped
        // value and then cancels collection.
        return repository.dataStore.data.catch { errorHandler(this, it) }
            .mapLatest { reader(it) }
            .first()
    }
}
