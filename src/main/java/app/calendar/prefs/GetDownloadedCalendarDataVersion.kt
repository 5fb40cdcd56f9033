/*
 * Reads the downloaded calendar data version once from the repository's DataStore; IOExceptions
 * become empty preferences, DownloadedVersionFlow maps the snapshot, and first() stops collecting
 * after one value.
 */
package app.calendar.prefs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class GetDownloadedCalendarDataVersion(private val repository: LocalDataRepositoryImpl) {
    suspend operator fun invoke(): String? =
        repository.dataStore.data
            .catch { exception -> DownloadVersionFlowErrorHandler(this, exception) }
            .map { DownloadedVersionFlow(repository)(it) }
            .first()
}
