/*
 * Takes the first DataStore snapshot and returns its last user-update timestamp: 0L when missing
 * or on an IOException, null if no snapshot arrives.
 */
package auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class LastUserUpdateTimestampFetch(
    private val repository: AuthDataRepository
) {
	suspend operator fun invoke() = repository.dataStore.data
		.catch { LastUserUpdateTimestampFallback(this, it) }
		.map { preferences ->
			LastUserUpdateTimestampReader(preferences)
		}
		.firstOrNull()
}
