/*
 * A suspend function object with the signature that Flow.catch expects, so it can be passed
 * straight to catch on a preferences data flow. Readers then get default values instead of an I/O
 * failure.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences on read errors, rethrows anything else
class HasSavedDataErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, value: Throwable) {
        if (value is IOException) {
            val emptyPreferences = emptyPreferences()
            collector.emit(emptyPreferences)
        } else {
            throw value
        }
    }
}
