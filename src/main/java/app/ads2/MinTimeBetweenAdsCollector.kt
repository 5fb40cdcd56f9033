/*
 * Reads the minimum gap between ads once: DataStore read errors become empty preferences,
 * MinTimeBetweenAdsReader maps them to the stored value or the repository's
 * defaultMinTimeBetweenAds, and the first result is returned.
 */
package app.ads2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MinTimeBetweenAdsCollector(
    private val repository: AdsRepository
) {
    suspend operator fun invoke(): Long {
        return repository.dataStore.data
            .catch { throwable -> MinTimeBetweenAdsErrorHandler().invoke(this, throwable) }
            .map { preferences ->
                MinTimeBetweenAdsReader(repository).invoke(preferences)
            }
            .distinctUntilChanged()
            .first()
    }
}
