/*
 * Reads the first DataStore snapshot and returns its last-login timestamp: 0L when unset or
 * unreadable, null if no snapshot arrives.
 */
package auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class LastLoginTimestampFetch(
    private val repository: AuthDataRepository
) {
	suspend operator fun invoke() = repository.dataStore.data
		.catch { LastLoginTimestampFallback(this, it) }
		.map { preferences -> LastLoginTimestampReader(preferences) }
		.firstOrNull()
}
