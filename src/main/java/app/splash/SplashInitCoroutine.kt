/*
 * Clears the data manager's cache, then fetches the current user, both on the IO dispatcher.
 */
package app.splash

import app.calendar.datamanager.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashInitCoroutine(
    repository: DataManager
) {
    withContext(Dispatchers.IO) {
        repository.clearCache()
        repository.fetchCurrentUser()
    }
}
