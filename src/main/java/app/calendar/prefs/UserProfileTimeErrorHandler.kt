package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import datastore.DataStoreProvider

class UserProfileTimeErrorHandler {
    // A read failure falls back to empty preferences; any other error is rethrown
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            // Emitting empty preferences lets readers return their defaults instead of ending the
            // flow with an error.
            collector.emit(DataStoreProvider.createEmptyMutablePreferences())
        } else {
            throw cause
        }
    }
}
