/*
 * Reads the region data version once from the DataStore: an IOException while reading becomes
 * empty preferences, each emission is mapped by GetCalendarRegionDataVersion, and first() returns
 * the first mapped value.
 */
package app.calendar.prefs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

class GetRegionDataVersionCoroutine(
    private val repository: LocalDataRepositoryImpl
) {

    suspend operator fun invoke(): String {

        return repository.dataStore.data
            .catch { cause: Throwable ->
                recoverRegionDataVersionFlow(cause = cause)
            }.mapLatest {
                GetCalendarRegionDataVersion(
                    repository = repository
                ).invoke(preferences = it)
            }.first()
    }
}
