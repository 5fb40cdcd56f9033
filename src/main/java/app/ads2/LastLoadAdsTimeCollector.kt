/*
 * Reads the stored last-load time once: IO errors in the repository's DataStore flow become empty
 * preferences, LastLoadAdsTimeReader maps each snapshot to a Long, and the first value is
 * returned, 0 when nothing is stored.
 */
package app.ads2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LastLoadAdsTimeCollector(
    private val repository: AdsRepository
) {
    suspend operator fun invoke(): Long {
        return repository.dataStore.data
            .catch { throwable -> LastLoadAdsTimeErrorHandler().invoke(this, throwable) }
            .map { preferences ->
                LastLoadAdsTimeReader(repository).invoke(preferences)
            }
            .distinctUntilChanged()
            .first()
    }
}
