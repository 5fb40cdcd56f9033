package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import datastore.DataStoreProvider

class LastCheckVersionErrorHandler {
    // A read failure falls back to empty preferences; any other error is rethrown
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Only IOException is absorbed. Cancellation and every other exception still propagate to
        // the caller.
        if (cause is IOException) {
            collector.emit(DataStoreProvider.createEmptyMutablePreferences())
        } else {
            throw cause
        }
    }
}
