/*
 * Recovers a preferences flow from read failures: an IOException makes the collector emit empty
 * preferences, so downstream reads see their defaults, while any other error is rethrown to the
 * caller.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal object DownloadVersionFlowErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, exception: Throwable) {
        when (exception) {
            is IOException -> {
                collector.emit(emptyPreferences())
            }
            else -> {
                throw exception
            }
        }
    }
}
